/*
 * Exercises the home tab of MainActivity after a fresh driver from HomeSession.newUser logs in. It
 * covers the expired-service block on the inspection tiles, the banner, the notice dialog,
 * contract signing and the about screen. setUp returns only after HomeSession.main has seen the
 * push id stored and a GetContractInfo request, so each test starts from a settled home tab.
 * Requests are counted per user with HomeSession.count, and rows written by the app are read back
 * from TestServer's Store.
 */
package com.dalvebex.home;

import static com.dalvebex.Screens.click;
import static com.dalvebex.home.HomeSession.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.AboutUsActivity;
import com.dalvebex.activity.ContractSigningActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.VideoCourseBannerActivity;
import com.dalvebex.dialog.MessageDialog;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab of MainActivity, reached by logging in as a driver of enterprise 2586. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * The new user's JSON row: its phone is used to log in, and its mi_id keys the rows checked in
     * the Store.
     */
    private JsonObject user;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        TestServer.get();
        user = HomeSession.newUser();
        main = HomeSession.main(Store.str(user, "phone"), "Hd123456");
    }

    @Test
    public void expiredServiceStopsInspectionsAndAssessment() {
        // Grants CAMERA, so a missing permission cannot be what keeps the tiles from opening a
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Drops the starts queued during login, such as the contract prompt, so the null checks
        // below see only what the tile taps start.
        shadowOf(main.get()).clearNextStartedActivities();
        // Before any tap, the home tab must already have queried trial_time for enterprise 2586.
        assertTrue(TestServer.get().requests().stream().anyMatch(r -> r.path.endsWith("trial_time")
                && r.param("enterprise_id").equals("2586")));
        // Each of the three tiles is checked the same way. The toast is reset so a stale toast
        // cannot pass, and the tap must give the expiry toast. The tap must also start no activity
        // and leave the tile enabled.
        for (int id : new int[]{R.id.ll_daily_inspection, R.id.ll_special_inspection, R.id.ll_verification}) {
            ShadowToast.reset();
            click(main.get().findViewById(id));
            assertEquals("当前服务已到期，请联系管理员续费！", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main.get()).getNextStartedActivity());
            assertTrue(main.get().findViewById(id).isEnabled());
        }
        // The daily-inspection tile asks judgecommuting when it proceeds, so a count of 0 shows
        // the block happened before that query.
        assertEquals(0, count("judgecommuting"));
    }

    @Test
    public void bannerOpensItsVideoSeries() {
        // The banner's first child is its ViewPager, and the seeded banner has two pages.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) main.get().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        shadowOf(main.get()).clearNextStartedActivities();
        // Tapping page 0 opens the video series with Id "7101"; bannername holds the series titles
        // as a list string in square brackets.
        pager.getChildAt(0).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(VideoCourseBannerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("7101", intent.getStringExtra("Id"));
        assertEquals("[冬季道路安全驾驶, 车辆防滑链安装]", intent.getStringExtra("bannername"));
    }

    @Test
    public void noticesShowOnceAndAreMarkedRead() {
        // The loop keeps the last showing MessageDialog among all shown dialogs, so the most
        // recent notice dialog is the one checked.
        MessageDialog dialog = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof MessageDialog && d.isShowing()) {
                dialog = (MessageDialog) d;
            }
        }
        TextView first = dialog.findViewById(R.id.ll_notices).findViewById(R.id.tv_notice_title);
        assertEquals("关于开展冬季安全生产大检查的通知", first.getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        assertFalse(dialog.isShowing());
        // One confirm must write two notice_reads rows for this user through a single read_notice
        // request.
        TestServer.idleUntil(() -> TestServer.get().store().findAll("notice_reads", "mi_id", Store.str(user, "mi_id")).size() == 2);
        assertEquals(1, count("read_notice"));
        assertEquals(2, TestServer.get().store().findAll("notice_reads", "mi_id", Store.str(user, "mi_id")).size());

        // Remembers how many dialogs were shown so far, so only the ones shown after the resume
        // are inspected.
        int shown = ShadowDialog.getShownDialogs().size();
        // Resuming queries the notices again, which count("notice") == 2 confirms. settle lets
        // that reply land, and no new MessageDialog may appear because both notices are now read.
        main.pause().resume();
        TestServer.idleUntil(() -> count("notice") == 2);
        TestServer.settle(500);
        for (Dialog d : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            assertFalse(d instanceof MessageDialog);
        }
    }

    @Test
    public void contractPromptOpensSigningAndSigns() {
        // The contract prompt queued during setUp is still the next started activity here.
        Intent prompt = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ContractSigningActivity.class.getName(), prompt.getComponent().getClassName());
        ContractSigningActivity signing = Robolectric.buildActivity(ContractSigningActivity.class, prompt).setup().get();
        TextView title = signing.findViewById(R.id.tv_contract_title);
        TestServer.idleUntil(() -> title.getText().length() > 0);
        assertEquals("2025年度安全生产责任书", title.getText().toString());
        // A tap on sign before ticking cb_agree is refused with a toast, and nothing is stored.
        click(signing.findViewById(R.id.tv_sign));
        assertEquals("请先阅读并同意合同", ShadowToast.getTextOfLatestToast());
        ((CheckBox) signing.findViewById(R.id.cb_agree)).setChecked(true);
        click(signing.findViewById(R.id.tv_sign));
        TestServer.idleUntil(signing::isFinishing);
        assertEquals("签署成功", ShadowToast.getTextOfLatestToast());
        // The sign row must name contract 8101, and its write_photo path must end with the seed
        // user's id 42600.
        JsonObject sign = TestServer.get().store().find("contract_signs", "mi_id", Store.str(user, "mi_id"));
        assertEquals("8101", Store.str(sign, "id"));
        assertTrue(Store.str(sign, "write_photo").endsWith("UploadFiles/WritePhoto/42600.png"));

        // After signing, a resume queries GetContractInfo a second time but must not start another
        // prompt.
        main.pause().resume();
        TestServer.idleUntil(() -> count("GetContractInfo") == 2);
        TestServer.settle(500);
        assertNull(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void leavingTheSigningScreenWhileItSignsDoesNotCrash() {
        // a second contract, so that the answer to the first one puts it on screen
        Store store = TestServer.get().store();
        // Copies contract 8101 without its id, so the insert gives it a new one; with two
        // contracts, the screen shows "第1份/共2份".
        JsonObject second = store.find("contracts", "id", "8101").deepCopy();
        second.remove("id");
        second.addProperty("title", "驾驶员安全承诺书");
        store.insert("contracts", "id", second);
        // Errors RxJava cannot hand to a subscriber, such as those raised after the screen is
        // gone, are collected here; the list must stay empty.
        List<Throwable> failures = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(failures::add);
        try {
            Intent prompt = shadowOf(main.get()).getNextStartedActivity();
            ActivityController<ContractSigningActivity> signing = Robolectric.buildActivity(ContractSigningActivity.class, prompt).setup();
            TextView count = signing.get().findViewById(R.id.tv_count);
            TestServer.idleUntil(() -> count.getText().toString().equals("第1份/共2份"));
            ((CheckBox) signing.get().findViewById(R.id.cb_agree)).setChecked(true);
            // The sign request is left in flight while its dialog is cancelled, back is pressed
            // and the activity is destroyed. Its reply therefore reaches a destroyed screen.
            signing.get().findViewById(R.id.tv_sign).performClick();
            ShadowDialog.getLatestDialog().cancel();
            signing.get().onBackPressed();
            signing.pause().stop().destroy();
            // The success toast must still appear, and the sign row for 8101 must still be stored.
            TestServer.idleUntil(() -> "签署成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("[]", failures.toString());
            assertEquals("8101", Store.str(store.find("contract_signs", "mi_id", Store.str(user, "mi_id")), "id"));
        } finally {
            // Restores the default Rx handler and removes the added contract by identity, so later
            // tests on the shared store see only 8101.
            RxJavaPlugins.setErrorHandler(null);
            store.remove("contracts", c -> c == second);
        }
    }

    @Test
    public void aboutUsShowsTheApp() {
        // Clears earlier starts, so the next started activity is the one the about tile opens.
        shadowOf(main.get()).clearNextStartedActivities();
        click(main.get().findViewById(R.id.ll_aboutus));
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        // The about screen shows the app name, and its back button finishes it.
        assertEquals("Dalvebex", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        click(about.findViewById(R.id.btn_left));
        assertTrue(about.isFinishing());
    }
}
