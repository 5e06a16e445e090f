/*
 * Checks the rules around the report and rectification screens. The first test walks the report
 * screen's local checks in turn: no text or voice, a second recording, then no photo. It then
 * confirms that no hidden_report request carried this fixture's mi_mac. The second test closes a
 * danger through a review, then submits evidence for it. It expects a refusal toast, an open
 * screen and a stored state of 4.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerUpdateActivity;
import com.dalvebex.activity.HiddenDangerUpdateAfterActivity;
import com.dalvebex.server.StubServer;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks the report and the rectification rest on. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerRulesTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
    }

    /** The screen's own checks: a text or a voice note, and a photo; one voice note at a time. */
    @Test
    public void reportNeedsDescriptionAndPhoto() throws Exception {
        HiddenDangerUpdateActivity activity = Robolectric.buildActivity(HiddenDangerUpdateActivity.class,
                HiddenDangerReportTest.item("59801")).setup().get();
        Screens.click(activity.findViewById(R.id.tv_submit));
        // Nothing has been entered yet, so the text-or-voice check fails first.
        assertEquals("文字说明和录音至少有一个", ShadowToast.getTextOfLatestToast());

        Fixture.record(activity.findViewById(R.id.btnVoice));
        // A second recording while one already exists is refused with its own toast.
        Fixture.record(activity.findViewById(R.id.btnVoice));
        assertEquals("当前已存在录音，请删除后重新录制", ShadowToast.getTextOfLatestToast());
        // The voice note now satisfies the first check, so the photo check fails next.
        Screens.click(activity.findViewById(R.id.tv_submit));
        assertEquals("至少上传一张现场照片", ShadowToast.getTextOfLatestToast());
        // A failed check leaves submit enabled and the screen open.
        assertTrue(activity.findViewById(R.id.tv_submit).isEnabled());
        assertFalse(activity.isFinishing());
        // Scans every request the stub server recorded; none may be a hidden_report that carries
        // this fixture's mi_mac.
        for (StubServer.Request r : TestServer.get().requests()) {
            assertFalse(r.path.endsWith("hidden_report") && Fixture.mac.equals(r.param("mi_mac")));
        }
    }

    /** Evidence for a danger whose review has already closed it is refused; the screen stays. */
    @Test
    public void rectificationAlreadyDone() throws Exception {
        // The danger is created with state 2, then reviewed with hdr_state 3 before the screen
        // opens.
        String hdrId = Fixture.danger("59802", "1", 2, "电动门限位失灵");
        Fixture.post(Fixture.H + "hidden_review", "hdr_id", hdrId, "hdr_state", "3");
        // Extras as the rectification screen receives them for existing evidence; the non-empty
        // htr_picone makes slot 1 show its delete icon.
        Intent intent = new Intent().putExtra("hdr_id", hdrId).putExtra("htr_createUserId", Fixture.s("mi_id"))
                .putExtra("htr_createUser", Fixture.s("mi_name")).putExtra("htr_count", "已整改59802")
                .putExtra("htr_audio", "").putExtra("htr_picone", "UploadFiles/HiddenDanger/9503-after-1.png");
        HiddenDangerUpdateAfterActivity activity = Robolectric.buildActivity(HiddenDangerUpdateAfterActivity.class,
                intent).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_delete1).getVisibility());
        ((EditText) activity.findViewById(R.id.et_describe)).setText("再次整改");
        Screens.click(activity.findViewById(R.id.tv_submit));
        // Waits until submit is enabled again after the request, then advances the main looper 10
        // ms before reading the toast.
        TestServer.idleUntil(() -> activity.findViewById(R.id.tv_submit).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("该隐患已整改完成", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The refused submit leaves the stored state at 4.
        assertEquals(4, Fixture.row(hdrId).get("state").getAsInt());
    }
}
