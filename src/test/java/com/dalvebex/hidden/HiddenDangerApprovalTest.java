/*
 * Drives a reported danger from the manager's approval list through the confirm screen and back,
 * then checks the server store. setUp creates the danger under the driver's login and then
 * switches to the manager, whose session the tests use. confirmReportedDanger keeps the approval
 * activity's controller so it can pause it while the confirm screen runs, then resume it to see
 * the updated row. pick opens each choice dialog and selects one position. The second test opens
 * the confirm screen for an id the server does not know.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerApprovalActivity;
import com.dalvebex.activity.HiddenDangerConfirmActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The approval list, and confirming a reported danger: level, department, person, way and deadline. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerApprovalTest {

    /**
     * Id returned for the danger created in setUp; the confirm intent's hdr_id and the store
     * lookup are checked against it.
     */
    private String hdrId;

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
        hdrId = Fixture.danger("59701", "0", 0, "车厢栏板插销缺失");
        Fixture.login(Fixture.MANAGER);
    }

    @Test
    public void confirmReportedDanger() throws Exception {
        ActivityController<HiddenDangerApprovalActivity> approval =
                Robolectric.buildActivity(HiddenDangerApprovalActivity.class).setup();
        RecyclerView list = approval.get().findViewById(R.id.recyclerView);
        // The list loads asynchronously, so this waits until the adapter has a row; row 0 is taken
        // to be the danger from setUp.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("待审核", ((TextView) Fixture.child(list, 0, R.id.tv_state)).getText().toString());
        Screens.click(Fixture.child(list, 0, R.id.tv_confirm));
        // Robolectric only records the intent for the next activity without starting it, so the
        // test builds the confirm screen from that intent itself.
        Intent next = shadowOf(approval.get()).getNextStartedActivity();
        assertEquals(hdrId, next.getStringExtra("hdr_id"));
        // The list is paused, not destroyed, because the final checks rely on resume refreshing
        // this same adapter.
        approval.pause();

        HiddenDangerConfirmActivity confirm = Robolectric.buildActivity(HiddenDangerConfirmActivity.class, next).setup().get();
        // The level text appears once the danger's details arrive, and the picks below need those
        // details loaded.
        TestServer.idleUntil(() -> "一般隐患".contentEquals(((TextView) confirm.findViewById(R.id.tv_level)).getText()));
        assertEquals("刘振华", ((TextView) confirm.findViewById(R.id.tv_fuzeren)).getText().toString());
        // Positions picked: level 2, department 1, person 0, way 1, deadline 3. The assertions
        // below trace them into the stored row.
        pick(confirm.findViewById(R.id.tv_level), 2);
        pick(confirm.findViewById(R.id.rl_bumen), 1);
        pick(confirm.findViewById(R.id.ll_zhenggairen), 0);
        pick(confirm.findViewById(R.id.rl_zhenggaileixing), 1);
        pick(confirm.findViewById(R.id.rl_zhenggaiqixian), 3);
        assertEquals("货运二队", ((TextView) confirm.findViewById(R.id.tv_bumen)).getText().toString());
        // The person shown changed from the one loaded with the danger to the one picked at
        // position 0.
        assertEquals("马立新", ((TextView) confirm.findViewById(R.id.tv_fuzeren)).getText().toString());
        ((EditText) confirm.findViewById(R.id.et_remarks)).setText("停运更换插销");
        Screens.click(confirm.findViewById(R.id.tv_submit));
        // Submit is asynchronous; the screen finishing marks the reply, and only after that is the
        // latest toast read.
        TestServer.idleUntil(confirm::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        JsonObject row = Fixture.row(hdrId);
        // Fields in order: level text for position 2, person_id 42752, ascription_affiliateId
        // 3752, htr_way 1 for the way at position 1, and the typed remark. Joining them shows all
        // five in one failure message.
        assertEquals("重大隐患 42752 3752 1 停运更换插销", Store.str(row, "hdr_level_text") + " " + Store.str(row, "person_id")
                + " " + Store.str(row, "ascription_affiliateId") + " " + Store.str(row, "htr_way") + " " + Store.str(row, "confirm_content"));
        Calendar in5Days = Calendar.getInstance();
        in5Days.add(Calendar.DAY_OF_MONTH, 5);
        // Deadline position 3 stores a date five days from today. Only the first 10 characters
        // (yyyy-MM-dd) are compared, so any time part in hdr_period is ignored.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(in5Days.getTime()), Store.str(row, "hdr_period").substring(0, 10));

        approval.resume();
        TestServer.idleUntil(() -> "待整改".contentEquals(((TextView) Fixture.child(list, 0, R.id.tv_state)).getText()));
        // Once the danger is confirmed, the row's confirm button is INVISIBLE, so it keeps its
        // space but cannot be tapped.
        assertEquals(View.INVISIBLE, Fixture.child(list, 0, R.id.tv_confirm).getVisibility());
    }

    @Test
    public void tapPictureAfterTheDangerFailedToLoad() {
        // An id with no record on the server, so loading the danger fails with a toast.
        Intent intent = new Intent().putExtra("hdr_id", "999999");
        HiddenDangerConfirmActivity confirm = Robolectric.buildActivity(HiddenDangerConfirmActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("隐患不存在", ShadowToast.getTextOfLatestToast());
        Screens.click(confirm.findViewById(R.id.rl_pic1));
        // The picture slot is tapped with no danger loaded, and the screen must stay open.
        assertFalse(confirm.isFinishing());
    }

    /** Taps view, waits for the pick list it opens and picks entry position. */
    private static void pick(View view, int position) {
        // Remembers the current dialog, so the wait can tell a newly opened dialog from one left
        // over by an earlier pick.
        Dialog previous = ShadowDialog.getLatestDialog();
        Screens.click(view);
        // Waits for a new dialog that already contains its listView.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != previous
                && ShadowDialog.getLatestDialog().findViewById(R.id.listView) != null);
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        // Passes null for the row view and uses the position as the row id.
        items.performItemClick(null, position, position);
        // Runs the main looper so the pick takes effect before the next pick or assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
