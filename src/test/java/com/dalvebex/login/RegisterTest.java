/*
 * Registers a new account through RegisterActivity and its category picker, then logs it in and
 * reopens the picker for that user to see the saved categories ticked. The register screen starts
 * ApcategoryActivity for a result. Because each screen is built on its own here, the test builds
 * the picker from that intent and hands the result back by hand. A second test checks that an
 * expanded group with nothing ticked still counts as no choice.
 */
package com.dalvebex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.ApcategoryActivity;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.RegisterActivity;
import com.dalvebex.bean.ApcategoryBean;
import com.dalvebex.utils.SharedPreferenceutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void server() {
        TestServer.get();
    }

    /** 注册账号 on the login screen: the registration form, its pick lists loaded. */
    private static RegisterActivity registerScreen() {
        LoginActivity login = Accounts.loginScreen();
        Screens.click(login, R.id.ll_register);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Waits for the loading dialog of the pick lists to close before the form is used.
        Accounts.awaitLoaded();
        return register;
    }

    @Test
    public void registerThenLogIn() {
        RegisterActivity register = registerScreen();

        // With the form empty, the enterprise code is the first field checked.
        Screens.click(register, R.id.tv_next);
        assertEquals("请输入企业代码", ShadowToast.getTextOfLatestToast());
        Accounts.type(register, R.id.et_enterprise, "ljad2476");
        Screens.click(register, R.id.tv_serach);
        Accounts.awaitLoaded();
        assertEquals("龙江安达运输有限公司", Screens.text(register, R.id.tv_enterprise_name));
        Screens.click(register, R.id.rl_department);
        Screens.pick("第二车队");
        Screens.click(register, R.id.rl_car_type);
        Screens.pick("B2");
        Screens.click(register, R.id.rl_culture);
        Screens.pick("高中");
        Accounts.type(register, R.id.et_username, "刘晓东");
        Accounts.type(register, R.id.et_phone, "13900000021");
        Accounts.type(register, R.id.et_identification_number, "230106199703013519");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        // Every field but the occupation category is filled, so the category check is the one that
        // refuses.
        Screens.click(register, R.id.tv_next);
        assertEquals("请选择从业类别", ShadowToast.getTextOfLatestToast());

        // occupation categories: one from the first group, one from the second
        Screens.click(register, R.id.tv_apcategory_into);
        // The request's intent both builds the picker and is the key that receiveResult matches
        // below.
        ShadowActivity.IntentForResult forResult = shadowOf(register).getNextStartedActivityForResult();
        ApcategoryActivity categories = Robolectric.buildActivity(ApcategoryActivity.class, forResult.intent).setup().get();
        Accounts.awaitLoaded();
        ExpandableListView list = categories.findViewById(R.id.expandableListView);
        list.expandGroup(0);
        // Flat positions count group headers and visible children: with only group 0 open, 0 is
        // its header, 1 is child 0 and 2 is child 1.
        list.performItemClick(null, 2, 0);  // group 0, child 1
        list.expandGroup(1);                // collapses group 0
        // With group 0 closed and group 1 open, 0 and 1 are the two headers, 2 is child 0 of group
        // 1 and 3 is its child 1.
        list.performItemClick(null, 3, 0);  // group 1, child 1
        Screens.click(categories, R.id.tv_submit);
        assertTrue(categories.isFinishing());
        // Delivers the picker's result code and intent to the register screen, as Android would
        // when the picker returns.
        shadowOf(register).receiveResult(forResult.intent, shadowOf(categories).getResultCode(),
                shadowOf(categories).getResultIntent());
        // The names of the two picked categories come back joined with 、.
        assertEquals("道路货物运输驾驶员、道路危险货物运输押运人员", Screens.text(register, R.id.tv_apcategory));

        Screens.click(register, R.id.tv_next);
        // Registration goes to the server, and the screen closes once it succeeds.
        TestServer.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // the new account logs in with the last six characters of its ID number
        Intent next = Accounts.logIn(Accounts.loginScreen(), "13900000021", "013519");
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferenceutils prefs = Screens.prefs();
        // The department picked on the form is saved as the affiliate.
        assertEquals("第二车队", prefs.getAffiliate());

        // its categories come back ticked in the settings' category screen
        ApcategoryActivity saved = Robolectric.buildActivity(ApcategoryActivity.class,
                new Intent().putExtra("userId", prefs.getUserId())).setup().get();
        Accounts.awaitLoaded();
        // The ticks are applied from the user's saved categories, so the wait runs until the
        // joined ids read "2,4"; the assert below then confirms it.
        TestServer.idleUntil(() -> ticked(saved).equals("2,4"));
        assertEquals("2,4", ticked(saved));
    }

    @Test
    public void expandedGroupWithNothingTickedIsNoChoice() {
        RegisterActivity register = registerScreen();
        Screens.click(register, R.id.tv_apcategory_into);
        ApcategoryActivity categories = Robolectric.buildActivity(ApcategoryActivity.class,
                shadowOf(register).getNextStartedActivityForResult().intent).setup().get();
        Accounts.awaitLoaded();
        ExpandableListView list = categories.findViewById(R.id.expandableListView);
        list.expandGroup(0);
        // Waits until rows of the open group are laid out, so the submit sees an expanded group
        // with nothing ticked.
        Screens.frames(() -> list.findViewById(R.id.checkbox) != null); // its rows show
        Screens.click(categories, R.id.tv_submit);
        assertEquals("请选择从业类别", ShadowToast.getTextOfLatestToast());
        assertFalse(categories.isFinishing());
    }

    /**
     * Walks every group and child in adapter order and joins the ids of the ticked children with
     * commas; ticks on ids 2 and 4 give "2,4", and no ticks give an empty string.
     */
    private static String ticked(ApcategoryActivity screen) {
        ExpandableListAdapter adapter = ((ExpandableListView) screen.findViewById(R.id.expandableListView)).getExpandableListAdapter();
        StringBuilder ids = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                ApcategoryBean.DataDTO.DatatwoDTO child = (ApcategoryBean.DataDTO.DatatwoDTO) adapter.getChild(g, c);
                if (child.isChecked()) {
                    ids.append(ids.length() == 0 ? "" : ",").append(child.getId());
                }
            }
        }
        return ids.toString();
    }
}
