/*
 * Tests the face-change flow for user 42701, who is already logged in. FaceRig sets up the cameras
 * and builds a synthetic front-camera frame, which is fed to FaceTipsActivity with type "1". A
 * frame made from the user's own stored photo replaces the photo on the server with a new upload
 * and returns to MainActivity. A stranger's face leaves the photo as it was and files one pending
 * record in face_approvals, whose image resolves to a stored file.
 */
package com.dalvebex.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.server.AccountEndpoints;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Changing the face (FaceTipsActivity type "1", from Mine): compared with the saved photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceChangeTest {

    private JsonObject user;

    @Before
    public void setUp() {
        // Landing on MainActivity, not on the enrolment or signature screen, is the precondition
        // for changing an existing face.
        assertEquals(MainActivity.class.getName(),
                Screens.logIn("13922000002", "Fc123456").getComponent().getClassName());
        user = AccountEndpoints.user(TestServer.get().store(), "42701");
        // The cameras and permissions must be in place before any face screen is built, because
        // the screen opens its camera during setup.
        FaceRig.device();
    }

    private FaceTipsActivity changeScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceTipsActivity.class).putExtra("type", "1");
        FaceTipsActivity face = Robolectric.buildActivity(FaceTipsActivity.class, intent).setup().get();
        // FaceRig.capture reads the screen's cameraHelper field, so the test first waits until it
        // is set and the loading dialog has closed.
        FaceRig.ready(face);
        return face;
    }

    @Test
    public void sameFaceReplacesThePhoto() {
        // The current photo path is kept so the frame can be drawn from that very picture, and so
        // it can be compared with the photo afterwards.
        String old = Store.str(user, "photo");
        FaceTipsActivity face = changeScreen();
        FaceRig.capture(face, FaceRig.frame(FaceRig.stored(old), FaceRig.LIVE));
        Intent next = Screens.next(face);

        assertEquals("人脸信息修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The new path prefix shows that a fresh upload took the place of the old photo.
        assertTrue(Store.str(user, "photo").startsWith("oss/face/"));
    }

    @Test
    public void otherFaceWaitsForApproval() {
        String old = Store.str(user, "photo");
        FaceTipsActivity face = changeScreen();
        FaceRig.capture(face, FaceRig.frame(FaceRig.stranger(), FaceRig.LIVE));
        // No next screen is started here; the screen finishes instead.
        assertNull(Screens.next(face));

        assertEquals("人脸信息修改成功，等待后台审核", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        // The saved photo stays the same until the pending request is approved.
        assertEquals(old, Store.str(user, "photo"));
        List<JsonObject> waiting = TestServer.get().store().findAll("face_approvals", "mi_id", "42701");
        assertEquals(1, waiting.size());
        assertTrue(TestServer.get().store().file(Store.str(waiting.get(0), "photo")) != null);
    }
}
