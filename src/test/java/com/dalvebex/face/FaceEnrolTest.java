/*
 * Tests face enrolment with FaceTipsActivity type "0". A first login without a face photo leads to
 * this screen. A live frame is then uploaded under oss/face/, its full URL is kept in prefs, and
 * the flow moves on to FaceSignActivity. A featureless frame and a smooth, print-like face are
 * both refused without any request reaching the server. The volume key is not consumed by the
 * screen.
 */
package com.dalvebex.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.KeyEvent;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceSignActivity;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.server.AccountEndpoints;
import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Face enrolment (FaceTipsActivity type "0"): first login without a face photo. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceEnrolTest {

    @Before
    public void setUp() {
        // Gets the shared test server before any screen talks to it.
        TestServer.get();
        FaceRig.device();
    }

    @Test
    public void enrolFaceAfterFirstLogin() throws Exception {
        Intent next = Screens.logIn("13922000001", "Fc123456");
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("type"));
        FaceTipsActivity face = Robolectric.buildActivity(FaceTipsActivity.class, next).setup().get();
        FaceRig.ready(face);

        // A stranger's face is accepted here because enrolment has no saved face to compare with.
        FaceRig.capture(face, FaceRig.frame(FaceRig.stranger(), FaceRig.LIVE));
        next = Screens.next(face);

        assertEquals("人脸信息录制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(FaceSignActivity.class.getName(), next.getComponent().getClassName());
        String url = Screens.prefs().getPhoto();
        JsonObject user = AccountEndpoints.user(TestServer.get().store(), "42700");
        // The URL in prefs ends with the stored path, so both refer to the same upload.
        assertTrue(url, Store.str(user, "photo").startsWith("oss/face/") && url.endsWith(Store.str(user, "photo")));
        try (InputStream in = new URL(url).openStream()) {
            Bitmap served = BitmapFactory.decodeStream(in);
            // FaceRig.frame delivers a 640x480 frame and the app turns it by -90 degrees, so the
            // upright saved picture is 480 wide and 640 high.
            assertEquals(480, served.getWidth());
            assertEquals(640, served.getHeight());
        }
    }

    @Test
    public void blankFrameOrPrintedFaceIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceTipsActivity.class).putExtra("type", "0");
        FaceTipsActivity face = Robolectric.buildActivity(FaceTipsActivity.class, intent).setup().get();
        FaceRig.ready(face);
        // A snapshot of the requests so far, compared at the end to show neither refusal reached
        // the server.
        List<StubServer.Request> before = TestServer.get().requests();

        // A flat grey wall with no features to detect as a face.
        Bitmap wall = Bitmap.createBitmap(200, 240, Bitmap.Config.ARGB_8888);
        wall.eraseColor(Color.rgb(200, 205, 210));
        FaceRig.capture(face, FaceRig.frame(wall, FaceRig.LIVE));
        // The button becomes enabled again once a check ends, so the test waits on that rather
        // than on the toast.
        TestServer.idleUntil(() -> face.findViewById(R.id.tv_face_recognition).isEnabled());
        assertEquals("未识别到人脸", ShadowToast.getTextOfLatestToast());

        // The same stranger with grain 0 has the smooth luminance of a print or a screen, which
        // the liveness check refuses.
        FaceRig.capture(face, FaceRig.frame(FaceRig.stranger(), FaceRig.PRINT));
        TestServer.idleUntil(() -> face.findViewById(R.id.tv_face_recognition).isEnabled());
        assertEquals("未检测到动态人脸，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals(before, TestServer.get().requests()); // no request sent
    }

    @Test
    public void volumeKeyIsLeftToTheSystem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceTipsActivity.class).putExtra("type", "0");
        FaceTipsActivity face = Robolectric.buildActivity(FaceTipsActivity.class, intent).setup().get();
        // false means the key was not consumed and goes on to the system's handling, and the
        // screen keeps running.
        assertFalse(face.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(face.isFinishing());
    }
}
