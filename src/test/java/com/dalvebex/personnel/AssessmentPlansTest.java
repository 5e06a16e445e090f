/*
 * Opens the assessment plan list directly and follows two paths. For a seeded user, the list loads
 * two plans from the test server. Each row's button leads to the face check, with the type and
 * plan id extras, or to the report. For a fresh user whose enterprise has assessment turned off, a
 * message dialog appears and confirming it finishes the screen. No plan request for that user
 * reaches the server.
 */
package com.dalvebex.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.HeartEvaluationReportActivity;
import com.dalvebex.activity.HeartPlanListActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * HeartPlanListActivity, tried from itself (its home tile is behind the service-expiry check the
 * stand-in always refuses): the psychological assessment plans of the user's enterprise.
 */
@RunWith(RobolectricTestRunner.class)
public class AssessmentPlansTest {

    @Test
    public void listsPlansAndOpensTheTestOrTheReport() {
        Session.login("13988000001");
        // Grants camera, storage and location before the screen is built, so any permission check
        // the screen makes during setup passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        HeartPlanListActivity screen = Robolectric.buildActivity(HeartPlanListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The plans arrive asynchronously, so the test waits on the adapter count. It then idles
        // the main looper a little longer so rows are bound before
        // findViewHolderForAdapterPosition reads them.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("驾驶员情绪与压力季度测评", text(list, 0, R.id.tv_name));
        assertEquals("心安运输集团有限公司", text(list, 0, R.id.tv_gongsimingcheng));
        assertEquals("评测答题", text(list, 0, R.id.tv_confirm));
        assertEquals("查看报告", text(list, 1, R.id.tv_confirm));

        // Row 0 is a plan still to be answered. Its button starts the face check with type "6" and
        // that plan's id, not the questionnaire itself.
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm));
        Intent face = shadowOf(screen).getNextStartedActivity();
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("6", face.getStringExtra("type"));
        assertEquals("9002", face.getStringExtra("epPId"));

        // Row 1 is already handed in, so the same button opens the report for plan 9001 instead.
        Screens.click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_confirm));
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeartEvaluationReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("9001", report.getStringExtra("epPId"));
    }

    @Test
    public void closesWhenTheEnterpriseHasNoAssessment() {
        JsonObject user = Session.newUser();
        // Holding the store's monitor keeps this edit from interleaving with any other code that
        // synchronizes on the same store.
        synchronized (TestServer.get().store()) {
            user.addProperty("mi_enterprise", 2476); // 龙江安达 has the assessment off
        }
        Session.login(Store.str(user, "phone"));
        HeartPlanListActivity screen = Robolectric.buildActivity(HeartPlanListActivity.class).setup().get();
        Dialog[] tip = new Dialog[1]; // the tip itself, not a dialog shown after it
        // Each poll keeps the latest showing dialog that has a tv_message view. Once one is caught
        // it stays in tip[0], so a later dialog without that view cannot replace it.
        TestServer.idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            tip[0] = d != null && d.isShowing() && d.findViewById(R.id.tv_message) != null ? d : tip[0];
            return tip[0] != null;
        });
        assertEquals("企业未启用心理测评", ((TextView) tip[0].findViewById(R.id.tv_message)).getText().toString());
        Screens.click(tip[0].findViewById(R.id.tv_confirm));
        assertTrue(screen.isFinishing());
        // (its own user: other tests' screens ask for plans too)
        assertFalse(TestServer.get().requests().stream().anyMatch(r -> r.path.endsWith("/getEnterpriseMaintenanceMove")
                && r.param("uId").equals(Store.str(user, "mi_id"))));
    }

    /**
     * Reads one view's text from a bound row. The row must already be laid out, or
     * findViewHolderForAdapterPosition returns null.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
