/*
 * Checks the mine tab of MainActivity: the profile and approvers it shows, logging out, the review
 * account deleting itself, and tab switching. It also covers an early tap on settings, the message
 * list, and the forced logout when another device holds the account. mineTab taps rb_mine and
 * waits for a new UserModel request and a filled name, so assertions see the refreshed profile.
 * Some tests edit rows of the shared Store directly under synchronized(store), and restore undoes
 * those edits after each test.
 */
package com.dalvebex.home;

import static com.dalvebex.Screens.click;
import static com.dalvebex.Screens.text;
import static com.dalvebex.home.HomeSession.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.CarSwitchActivity;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.MessageActivity;
import com.dalvebex.activity.SettingActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The mine tab of MainActivity and switching between the two tabs. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The server's own Store, shared across tests; edits to its rows are seen by the server's next
     * reply.
     */
    private final Store store = TestServer.get().store();
    /**
     * Set only by the tests that change a shared row; null means restore has nothing to put back.
     */
    private JsonObject reviewAccount;
    private JsonObject madeResponsible;

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** Puts back what a test changed in shared rows: the review account, a driver made responsible. */
    @After
    public void restore() {
        // Takes the same lock the tests take while editing rows, so the server does not read a row
        // halfway through the reset.
        synchronized (store) {
            if (reviewAccount != null) {
                // Resetting mi_isDel to 0 undoes the self-delete, so the review account can log in
                // again in later tests.
                reviewAccount.addProperty("mi_isDel", 0);
            }
            if (madeResponsible != null) {
                // Resetting mim_id to 0 takes back the responsible id that
                // switchingTabsRefreshesEach gave the user.
                madeResponsible.addProperty("mim_id", 0);
            }
        }
    }

    private static MainActivity mineTab(ActivityController<MainActivity> main) {
        // The count taken before the tap makes the wait require a new UserModel request, not one
        // made at login.
        int before = count("UserModel");
        click(main.get().findViewById(R.id.rb_mine));
        TestServer.idleUntil(() -> count("UserModel") > before
                && ((TextView) main.get().findViewById(R.id.tv_userName)).getText().length() > 0);
        return main.get();
    }

    @Test
    public void mineTabShowsUserEnterpriseAndApprovers() {
        JsonObject user = HomeSession.newUser();
        MainActivity main = mineTab(HomeSession.main(Store.str(user, "phone"), "Hd123456"));
        assertEquals("孙志强", text(main, R.id.tv_userName));
        assertEquals("企业名称：哈东物流有限公司", text(main, R.id.tv_enterprise));
        assertEquals("部门名称：运输一队", text(main, R.id.tv_affiliate));
        RecyclerView approvers = main.findViewById(R.id.recyclerView);
        // The adapter may hold data before rows are laid out, so frames are run until a child view
        // exists.
        Screens.frames(() -> approvers.getChildCount() > 0);
        assertEquals(1, approvers.getAdapter().getItemCount());
        assertEquals("周安全", text(approvers.getChildAt(0), R.id.tv_name));
        assertEquals("13911000002", text(approvers.getChildAt(0), R.id.tv_phone));
        // The delete entry stays hidden for an ordinary driver; only the review account in
        // reviewAccountDeletesItself sees it.
        assertEquals(View.GONE, main.findViewById(R.id.tv_delete).getVisibility());
    }

    @Test
    public void logOutReturnsToLogin() {
        JsonObject user = HomeSession.newUser();
        MainActivity main = mineTab(HomeSession.main(Store.str(user, "phone"), "Hd123456"));
        // Logging out must toast, start LoginActivity, finish main and clear the stored user id to
        // an empty string.
        click(main.findViewById(R.id.tv_exit));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", Screens.prefs().getUserId());
    }

    @Test
    public void reviewAccountDeletesItself() {
        // The row is kept in a field so restore can revive it even if an assertion below fails.
        reviewAccount = store.find("users", "phone", "13900000002");
        MainActivity main = mineTab(HomeSession.main("13900000002", "123456"));
        View delete = main.findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        TestServer.idleUntil(main::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Logging in again with the same phone and password now gives the "user does not exist"
        // toast and starts nothing.
        LoginActivity login = Screens.loginForm("13900000002", "123456");
        click(login, R.id.tv_login);
        TestServer.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void switchingTabsRefreshesEach() {
        JsonObject user = HomeSession.newUser();
        ActivityController<MainActivity> controller = HomeSession.main(Store.str(user, "phone"), "Hd123456");
        MainActivity main = mineTab(controller);
        // Stored before the edit, so restore resets mim_id even when the test fails.
        madeResponsible = user;
        synchronized (store) {
            // The user is renamed and given mim_id 312 on the server only; the app learns of it
            // just through its next refreshes.
            user.addProperty("mi_name", "孙志刚");
            user.addProperty("mim_id", 312);
        }
        // Going back to the home tab refreshes the profile into prefs, where mim_id becomes "312";
        // the car switch tile then opens CarSwitchActivity.
        click(main.findViewById(R.id.rb_home));
        TestServer.idleUntil(() -> Screens.prefs().getMimId().equals("312"));
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_car_switch));
        assertEquals(CarSwitchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Returning to the mine tab fetches the profile again, and the new name replaces the old
        // one.
        click(main.findViewById(R.id.rb_mine));
        TestServer.idleUntil(() -> text(main, R.id.tv_userName).equals("孙志刚"));
        assertEquals("孙志刚", text(main, R.id.tv_userName));
    }

    @Test
    public void settingsTappedBeforeTheProfileArrivesWaits() {
        JsonObject user = HomeSession.newUser();
        MainActivity main = HomeSession.main(Store.str(user, "phone"), "Hd123456").get();
        shadowOf(main).clearNextStartedActivities();
        // Holding the store lock stalls the profile reply. The loading dialog is cancelled and
        // tv_setting is tapped while the profile is still missing.
        synchronized (store) { // the profile reply waits for the store
            click(main.findViewById(R.id.rb_mine));
            ShadowDialog.getLatestDialog().cancel();
            click(main.findViewById(R.id.tv_setting));
        }
        // The early tap starts nothing; once the name has arrived, the same tap opens
        // SettingActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
        TestServer.idleUntil(() -> text(main, R.id.tv_userName).length() > 0);
        click(main.findViewById(R.id.tv_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messagesListNewestFirst() {
        JsonObject user = HomeSession.newUser();
        // A message for this user only, inserted before login. Its place at the top of the
        // three-row list shows the newest-first order.
        JsonObject personal = new JsonObject();
        personal.addProperty("lm_title", "体检提醒");
        personal.addProperty("lm_content", "请于本周内完成年度体检。");
        personal.addProperty("lm_user", Store.num(user, "mi_id"));
        personal.addProperty("lm_enterprise", 2586);
        personal.addProperty("lm_date", "2024-12-01T09:00:00");
        store.insert("messages", "lm_id", personal);
        MainActivity main = mineTab(HomeSession.main(Store.str(user, "phone"), "Hd123456"));
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.rl_message));
        Intent intent = shadowOf(main).getNextStartedActivity();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        Screens.frames(() -> list.getChildCount() == 3);
        assertEquals("体检提醒", text(list.getChildAt(0), R.id.tv_title));
        assertEquals("请于本周内完成年度体检。", text(list.getChildAt(0), R.id.tv_content));
        assertEquals("培训计划", text(list.getChildAt(1), R.id.tv_title));
        assertEquals("车队通知", text(list.getChildAt(2), R.id.tv_title));
        click(messages.findViewById(R.id.tv_more));
        // Tapping "more" sends one add_message request. The button must be enabled again
        // afterwards, and the toast says there are no more messages.
        TestServer.idleUntil(() -> count("add_message") == 1 && messages.findViewById(R.id.tv_more).isEnabled());
        assertEquals("没有更多消息了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void accountTakenByAnotherDeviceLogsOutOnRefresh() {
        JsonObject user = HomeSession.newUser();
        MainActivity main = HomeSession.main(Store.str(user, "phone"), "Hd123456").get();
        synchronized (store) {
            // A mi_mac different from this device's makes the next profile refresh log the user
            // out with the other-device toast.
            user.addProperty("mi_mac", "another-device");
        }
        click(main.findViewById(R.id.rb_mine));
        TestServer.idleUntil(main::isFinishing);
        assertEquals("账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
