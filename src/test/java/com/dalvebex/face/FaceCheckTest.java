/*
 * Tests the face check that guards studying, exams and the psychological test for user 42702,
 * whose saved face is UploadFiles/FaceImage/42702.png. The check helper builds FaceTipsActivity
 * from key/value extras and waits until it is ready. A passing check goes to a screen chosen by
 * type and pf_type, or, for type "3", answers the caller with a result. Each pass adds a
 * face_verifications record. Without a saved face, a FaceTipDialog asks the user to record one. A
 * mismatch shows a toast, keeps the screen open and stores a failure record with the location and
 * the image.
 */
package com.dalvebex.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.HeartEvaluationTestingActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.QuestionActivity;
import com.dalvebex.activity.VideoCourseActivity;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The face check before study (type "3"/"4"), an exam ("4") and the psychological test ("6"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceCheckTest {

    /**
     * The server's data store; the tests count and read its records to see what each check left
     * behind.
     */
    private Store store;

    @Before
    public void setUp() {
        assertEquals(MainActivity.class.getName(),
                Screens.logIn("13922000003", "Fc123456").getComponent().getClassName());
        store = TestServer.get().store();
        FaceRig.device();
    }

    /** FaceTipsActivity started with the extras a caller passes, the camera open and the saved face loaded. */
    private ActivityController<FaceTipsActivity> check(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceTipsActivity.class);
        // Extras come as alternating key and value, so ("type", "3", "pf_type", "0") sets type=3
        // and pf_type=0; an odd count throws an index error.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        ActivityController<FaceTipsActivity> controller = Robolectric.buildActivity(FaceTipsActivity.class, intent).setup();
        FaceRig.ready(controller.get());
        return controller;
    }

    private static byte[] ownFace() {
        // A live-grain frame of the user's own stored photo, which should match the saved face.
        return FaceRig.frame(FaceRig.stored("UploadFiles/FaceImage/42702.png"), FaceRig.LIVE);
    }

    @Test
    public void matchOpensTheNextScreen() {
        // Counting the existing records first lets the later assertion check only the difference,
        // whatever the seed data already holds.
        int passed = store.findAll("face_verifications", "mi_id", "42702").size();
        // QuestionsListActivity: study a plan
        ActivityController<FaceTipsActivity> c = check("type", "4", "pf_type", "0", "tpc_tp", "9101", "tpc_name", "安全驾驶");
        FaceRig.capture(c.get(), ownFace());
        Intent next = Screens.next(c.get());
        assertEquals(VideoCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9101", next.getStringExtra("tpc_tp"));
        assertEquals("验证通过", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
        // PlaybackActivtiy: the exam
        c = check("type", "4", "question_type", "0", "pf_type", "1", "tpc_tp", "9101", "questions", "3,5", "tp_class", "1");
        FaceRig.capture(c.get(), ownFace());
        next = Screens.next(c.get());
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3,5", next.getStringExtra("questions"));
        c.pause().stop().destroy();
        // VideoCourseActivity: the check during study answers its caller
        c = check("type", "3", "pf_type", "0", "tpc_tp", "9101");
        FaceRig.capture(c.get(), ownFace());
        assertNull(Screens.next(c.get()));
        // The caller gets result code 1 and xuexijilu "3".
        assertEquals(1, shadowOf(c.get()).getResultCode());
        assertEquals("3", shadowOf(c.get()).getResultIntent().getStringExtra("xuexijilu"));
        c.pause().stop().destroy();
        // Each of the three passing checks so far added one record; the psychological test comes
        // after this count and is not included.
        assertEquals(passed + 3, store.findAll("face_verifications", "mi_id", "42702").size());
        // HeartPlanListActivity: the psychological test
        c = check("type", "6", "epPId", "77");
        FaceRig.capture(c.get(), ownFace());
        next = Screens.next(c.get());
        assertEquals(HeartEvaluationTestingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("77", next.getStringExtra("epPId"));
        c.pause().stop().destroy();
    }

    @Test
    public void checkWithoutASavedFaceAsksToRecordOne() {
        // The saved photo now points at a file with no picture behind it, so there is no face to
        // compare against.
        Screens.prefs().setPhoto(TestServer.url("UploadFiles/FaceImage/none.png"));
        ActivityController<FaceTipsActivity> c = check("type", "3", "pf_type", "0", "tpc_tp", "9101");
        FaceRig.capture(c.get(), ownFace());
        // The dialog appears after asynchronous work, so the test waits for it before asserting.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FaceTipDialog);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FaceTipDialog);
        c.pause().stop().destroy();
    }

    @Test
    public void mismatchIsReported() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(45.75);
        here.setLongitude(126.63);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // A last known network fix lets the screen fill its location, which the failure record
        // must carry.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        ActivityController<FaceTipsActivity> c = check("type", "4", "question_type", "0", "pf_type", "1", "tpc_tp", "9101", "questions", "3,5");
        // The test waits until the screen holds a location; capturing earlier could file the
        // failure without it.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(c.get(), "location") != null);

        FaceRig.capture(c.get(), FaceRig.frame(FaceRig.stranger(), FaceRig.LIVE));
        TestServer.idleUntil(() -> "人脸验证失败，请重新验证".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("人脸验证失败，请重新验证", ShadowToast.getTextOfLatestToast());
        // On a mismatch the screen stays open and starts nothing, so the user can try again.
        assertFalse(c.get().isFinishing());
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        List<JsonObject> failed = store.findAll("face_failures", "mi_id", "42702");
        // The newest failure is taken from the end of the list, which assumes records are returned
        // in the order they were added.
        JsonObject last = failed.get(failed.size() - 1);
        assertTrue(Store.str(last, "location"), Store.str(last, "location").contains("45.75"));
        assertTrue(store.file(Store.str(last, "image")) != null);
        c.pause().stop().destroy();
    }
}
