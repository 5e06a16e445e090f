/*
 * Covers the rectification screen, opened both from the rectification list and directly.
 * rectifyFromList opens a state-1 danger from the list and adds a voice note, a photo in slot 2
 * and text. It checks that the stored row moved to state 2 with uploaded URLs, then resumes the
 * paused list to see the new state. The other two tests open the screen with only hdr_id and an
 * empty htr_count. One deletes a photo taken in an empty slot. The other backs out during the
 * upload and checks that the state is still 1.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerUpdateAfterActivity;
import com.dalvebex.activity.RectificationListActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Submitting the rectification evidence of a confirmed danger, from the rectification list. */
@RunWith(RobolectricTestRunner.class)
public class RectificationEvidenceTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
    }

    @Test
    public void rectifyFromList() throws Exception {
        String hdrId = Fixture.danger("59501", "1", 1, "消防通道堆放杂物");
        ActivityController<RectificationListActivity> listScreen = Robolectric.buildActivity(
                RectificationListActivity.class, RectificationListTest.scanned("59501", "1")).setup();
        RecyclerView list = listScreen.get().findViewById(R.id.recyclerView);
        // Only this test's danger is on the vehicle, so exactly one row is expected.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        Screens.click(Fixture.child(list, 0, R.id.tv_updata));
        // Paused, not finished, so it can be resumed after the evidence is sent.
        listScreen.pause();

        // Built from the intent the list recorded, so the screen gets exactly the list's extras.
        HiddenDangerUpdateAfterActivity activity = Robolectric.buildActivity(HiddenDangerUpdateAfterActivity.class,
                shadowOf(listScreen.get()).getNextStartedActivity()).setup().get();
        Fixture.record(activity.findViewById(R.id.btnVoice));
        Fixture.takePhoto(activity, R.id.rl_pic2, R.id.img_delete2);
        ((EditText) activity.findViewById(R.id.et_describe)).setText("杂物已清理，通道畅通");
        Screens.click(activity.findViewById(R.id.tv_submit));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("隐患整改成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = Fixture.row(hdrId);
        // Submitted evidence moves the state from 1 to 2, which the list shows as its new state
        // after resume.
        assertEquals(2, row.get("hdr_state").getAsInt());
        assertEquals("杂物已清理，通道畅通", row.get("htr_count").getAsString());
        // Slot 2's photo is stored in htr_pictwo and the voice note in htr_audio, each as a URL
        // under the server's base URL.
        assertTrue(row.get("htr_pictwo").getAsString().startsWith(TestServer.get().baseUrl()));
        assertTrue(row.get("htr_audio").getAsString().startsWith(TestServer.get().baseUrl()));

        listScreen.resume();
        TestServer.idleUntil(() -> "待复查".contentEquals(((TextView) Fixture.child(list, 0, R.id.tv_state)).getText()));
        assertEquals("待复查", ((TextView) Fixture.child(list, 0, R.id.tv_state)).getText().toString());
    }

    /** Opened without picture extras (as a record without pictures gives them): a photo taken there can be deleted. */
    @Test
    public void deletePhotoTakenInAnEmptySlot() throws Exception {
        HiddenDangerUpdateAfterActivity activity = Robolectric.buildActivity(HiddenDangerUpdateAfterActivity.class,
                new Intent().putExtra("hdr_id", "1").putExtra("htr_count", "")).setup().get();
        Fixture.takePhoto(activity, R.id.rl_pic2, R.id.img_delete2);
        Screens.click(activity.findViewById(R.id.img_delete2));
        // Deleting hides the delete icon and shows the camera placeholder again.
        assertEquals(View.GONE, activity.findViewById(R.id.img_delete2).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_pic_camera2).getVisibility());
    }

    /** Backing out while the photo uploads (back closes the progress dialog, back again leaves): nothing is sent. */
    @Test
    public void backOutDuringUploadSendsNothing() throws Exception {
        String hdrId = Fixture.danger("59502", "1", 1, "配电箱门未上锁");
        HiddenDangerUpdateAfterActivity activity = Robolectric.buildActivity(HiddenDangerUpdateAfterActivity.class,
                new Intent().putExtra("hdr_id", hdrId).putExtra("htr_count", "")).setup().get();
        Fixture.takePhoto(activity, R.id.rl_pic1, R.id.img_delete1);
        ((EditText) activity.findViewById(R.id.et_describe)).setText("配电箱已上锁");
        Fixture.submitThenBackOut(activity);
        // Waits 2 seconds so any late request would have arrived before the state is read.
        TestServer.settle(2000);
        // The danger is still in the state it was created with, 1.
        assertEquals(1, Fixture.row(hdrId).get("hdr_state").getAsInt());
    }
}
