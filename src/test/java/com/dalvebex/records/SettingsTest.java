/*
 * Drives the settings screen reached from the Mine tab against the in-process TestServer. It waits
 * for the certificate list, deletes the second certificate through its row menu, and checks both
 * the adapter and the server store. It then opens the category picker for a result, ticks one more
 * category, submits it and hands the picker's result back to the settings screen. Every step waits
 * on TestServer.idleUntil before asserting, because the screens fill from asynchronous requests;
 * the clicks must keep this order.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.next;
import static com.dalvebex.Screens.text;
import static com.dalvebex.Screens.userClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.ApcategoryActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.SettingActivity;
import com.dalvebex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Settings (Mine tv_setting): the certificates list, deleting one, the occupation categories. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() {
        // Makes sure the server exists before the first screen sends a request; the returned
        // instance is not needed here.
        TestServer.get();
    }

    @Test
    public void certificatesListedOneDeletedThenCategoriesChanged() {
        MainActivity main = Records.mine(Records.SETTINGS);
        userClick(main, R.id.tv_setting);
        // The click only records an intent. next() fetches it as a SettingActivity intent, and the
        // screen is built from it by hand because Robolectric starts nothing itself.
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        ListView list = s.findViewById(R.id.listView);
        // The list is empty until the certificate reply arrives. Waiting for exactly two rows also
        // pins the row indices used below.
        TestServer.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("刘晓梅", text(s, R.id.tv_userName));
        assertEquals("230103199008254223", text(s, R.id.tv_idCard));
        assertEquals("道路货物运输驾驶员", text(s, R.id.tv_apcategory));
        // A null convertView makes the adapter inflate a fresh row for position 1, so its text can
        // be read without laying out the ListView.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("黑龙江省交通运输厅", text(second, R.id.tv_sign));

        userClick(Records.withText(second, "删除")); // the row's swipe menu
        // The adapter only shrinks after the delete reply, so the success toast is awaited before
        // the count is checked.
        TestServer.idleUntil(() -> "从业信息删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("哈尔滨市道路运输管理局", text(list.getAdapter().getView(0, null, list), R.id.tv_sign));
        // A null lookup for pc_id 7002 shows the delete reached the server's data, not just the
        // adapter.
        assertNull(Records.store().find("certificates", "pc_id", "7002"));

        // 从业类别: one more category ticked and saved; the label comes back to the settings
        userClick(s, R.id.rl_apcategory);
        // The picker is started for a result, so its intent comes from the for-result queue. The
        // same intent is reused later to route the result back.
        ShadowActivity.IntentForResult pickIt = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(ApcategoryActivity.class.getName(), pickIt.intent.getComponent().getClassName());
        ApcategoryActivity categories = Robolectric.buildActivity(ApcategoryActivity.class, pickIt.intent).setup().get();
        ExpandableListView groups = categories.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        // Requires the four groups and a request carrying mi_id 43101, so the user's existing
        // ticks have been asked for before another is added.
        TestServer.idleUntil(() -> adapter.getGroupCount() == 4 && TestServer.get().requests().stream() // this user's ticks asked
                .anyMatch(r -> r.path.endsWith("/userModel_Apcategory") && r.param("mi_id").equals("43101")));
        // Gives that reply time to be applied, so the checkboxes reflect the user's current ticks
        // before one is clicked.
        TestServer.settle(1000);
        // Group 1, child 1 is built fresh with a null convertView; its checkbox is the escort
        // category's.
        View escort = adapter.getChildView(1, 1, false, null, groups); // 道路危险货物运输押运人员
        userClick(escort.findViewById(R.id.checkbox));
        userClick(categories, R.id.tv_submit);
        TestServer.idleUntil(categories::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored value joins the already held category and the new one with a comma, giving
        // "2,4".
        assertEquals("2,4", Store.str(Records.user(Records.SETTINGS), "apcategory"));
        // Results are not delivered between activities built separately, so the picker's code and
        // intent are passed in by hand. Without this step the label keeps its old text.
        shadowOf(s).receiveResult(pickIt.intent, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        assertEquals("道路货物运输驾驶员、道路危险货物运输押运人员", text(s, R.id.tv_apcategory));
        assertTrue(s.findViewById(R.id.ll_apcategory).isShown());
    }
}
