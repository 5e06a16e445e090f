/*
 * Drives RectificationListActivity with a scanned site code and checks which seeded hidden dangers
 * it lists and where its two row buttons lead. It also checks how the screen reacts when the code
 * has nothing to rectify. Each test logs in the fixture driver against the shared TestServer and
 * builds the activity from an intent made by scanned. It then polls with TestServer.idleUntil
 * until the server's reply has reached the list or the tip dialog.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerRectificationActivity;
import com.dalvebex.activity.HiddenDangerUpdateAfterActivity;
import com.dalvebex.activity.RectificationListActivity;
import com.dalvebex.bean.QrCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rectification list for a scanned site code (Scan menu "3"). */
@RunWith(RobolectricTestRunner.class)
public class RectificationListTest {

    /**
     * Builds the intent a scan would produce: menu "3" selects the rectification list,
     * cc_photograph is "1", and the QrCodeBean carries the scanned id and type. The bean is put in
     * as an extra, so it must be Serializable or Parcelable for putExtra to accept it.
     */
    static Intent scanned(String id, String type) {
        QrCodeBean bean = new QrCodeBean();
        bean.setId(id);
        bean.setType(type);
        return new Intent().putExtra("menu", "3").putExtra("cc_photograph", "1").putExtra("bean", bean);
    }

    @Before
    public void setUp() throws Exception {
        // TestServer.get runs before Fixture.login, so the shared server exists when the login
        // talks to it.
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
    }

    @Test
    public void dangersToRectifyAtScannedSite() throws Exception {
        // Three dangers at site 59401 have states 0, 1 and 2, and the list is expected to hold two
        // rows. The state 0 row is the one left out: state 1 shows as the first row "待整改" and
        // state 2 as the second row "待复查".
        Fixture.danger("59401", "1", 0, "尚未审核的隐患");
        String toRectify = Fixture.danger("59401", "1", 1, "配电箱未上锁");
        Fixture.danger("59401", "1", 2, "地面油污");
        RectificationListActivity activity = Robolectric.buildActivity(RectificationListActivity.class,
                scanned("59401", "1")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The count is polled rather than asserted at once because the adapter fills from an
        // asynchronous server reply.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("配电箱未上锁", ((TextView) Fixture.child(list, 0, R.id.tv_content)).getText().toString());
        assertEquals("待整改", ((TextView) Fixture.child(list, 0, R.id.tv_state)).getText().toString());
        assertEquals("待复查", ((TextView) Fixture.child(list, 1, R.id.tv_state)).getText().toString());

        // The detail button must open HiddenDangerRectificationActivity with hdr_id equal to the
        // id Fixture.danger returned for the state 1 danger.
        Screens.click(Fixture.child(list, 0, R.id.tv_select_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiddenDangerRectificationActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(toRectify, detail.getStringExtra("hdr_id"));
        // The rectify button must pass the logged-in user's mi_id as htr_createUserId.
        Screens.click(Fixture.child(list, 0, R.id.tv_updata));
        Intent rectify = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiddenDangerUpdateAfterActivity.class.getName(), rectify.getComponent().getClassName());
        assertEquals(Fixture.s("mi_id"), rectify.getStringExtra("htr_createUserId"));

        // a code with nothing to rectify: a tip, and the screen closes
        RectificationListActivity empty = Robolectric.buildActivity(RectificationListActivity.class,
                scanned("59402", "1")).setup().get();
        // All three conditions are awaited before reading the tip: a dialog exists, it is showing,
        // and its layout already holds tv_message.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("当前无待整改隐患", ((TextView) tip.findViewById(R.id.tv_message)).getText().toString());
        // Confirming the tip must finish the screen, not only close the dialog.
        Screens.click(tip.findViewById(R.id.tv_confirm));
        assertTrue(empty.isFinishing());
    }
}
