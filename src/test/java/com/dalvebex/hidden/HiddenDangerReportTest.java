/*
 * Reports a danger from a check-item screen. item builds the launch intent, and other test classes
 * reuse it too. One test completes a report with a voice note and a photo. It then checks the
 * activity result, the stored row and the uploaded files. The other backs out during the upload
 * and checks that the store has no row for its vehicle.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerUpdateActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a hidden danger on a check item with a photo and a voice note. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerReportTest {

    /** The extras an inspection screen passes for one of its check items. */
    static Intent item(String carId) {
        // Key and value pairs added as string extras. Only the vehicle id varies, and
        // site_car_text is built from it too, so each test gets its own vehicle and can find its
        // row by it.
        String[][] extras = {{"menu", "0"}, {"site_car_id", carId}, {"site_car_text", "黑A·T" + carId},
                {"site_car_type", "0"}, {"hdr_affiliateId", "3751"}, {"hdr_enterprise", "2595"},
                {"securityCheck_id", "61"}, {"securityCheck_text", "出车前检查"}, {"checkItems_id", "611"},
                {"checkItems_text", "轮胎"}, {"inspectionContent_id", "6112"},
                {"inspectionContent_text", "轮胎花纹深度不低于3.2毫米"}, {"htr_description", "花纹深度"}};
        Intent intent = new Intent();
        for (String[] e : extras) {
            intent.putExtra(e[0], e[1]);
        }
        return intent;
    }

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
    }

    @Test
    public void reportWithPhotoAndVoiceNote() throws Exception {
        HiddenDangerUpdateActivity activity = Robolectric.buildActivity(HiddenDangerUpdateActivity.class, item("59201"))
                .setup().get();
        Fixture.record(activity.findViewById(R.id.btnVoice));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_delete).getVisibility());
        Fixture.takePhoto(activity, R.id.rl_pic1, R.id.img_delete1);
        ((EditText) activity.findViewById(R.id.et_describe)).setText("左后轮胎侧面鼓包");

        Screens.click(activity.findViewById(R.id.tv_submit));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(activity).getResultIntent();
        // Result code 1 on success; the back-out test expects 2 instead.
        assertEquals(1, shadowOf(activity).getResultCode());
        // The result intent carries the new row's hdr_id, which is used to read the stored row.
        JsonObject row = Fixture.row(result.getStringExtra("hdr_id"));
        assertEquals("左后轮胎侧面鼓包", row.get("hdr_count").getAsString());
        assertEquals(0, row.get("hdr_state").getAsInt());
        assertEquals(59201, row.get("ci_id").getAsInt());
        String base = TestServer.get().baseUrl();
        // The audio and the first photo are each stored as absolute URLs under the server's base
        // URL. Removing the base gives the key under which store.file must hold the uploaded
        // bytes.
        for (String f : new String[]{"hdr_audio", "hdr_picone"}) {
            String url = row.get(f).getAsString();
            assertTrue(url, url.startsWith(base));
            assertNotNull(TestServer.get().store().file(url.substring(base.length())));
        }
    }

    /** Backing out while the photo uploads (back closes the progress dialog, back again leaves): nothing is reported. */
    @Test
    public void backOutDuringUploadReportsNothing() throws Exception {
        HiddenDangerUpdateActivity activity = Robolectric.buildActivity(HiddenDangerUpdateActivity.class, item("59202"))
                .setup().get();
        Fixture.takePhoto(activity, R.id.rl_pic1, R.id.img_delete1);
        ((EditText) activity.findViewById(R.id.et_describe)).setText("右前轮胎气压不足");

        // Submits, then presses back twice while the photo is uploading, as the test's comment
        // describes.
        Fixture.submitThenBackOut(activity);
        assertEquals(2, shadowOf(activity).getResultCode());
        // Waits 2 seconds so that any late report request would already have reached the store
        // before the null check.
        TestServer.settle(2000);
        // Looked up by site_car_id 59202, which only this test uses.
        assertNull(TestServer.get().store().find("hidden_dangers", "site_car_id", "59202"));
    }
}
