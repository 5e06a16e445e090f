/*
 * Walks one account from login into an enterprise and back again, against the TestServer stub. The
 * account first lands on EntryActivity. The enterprise code is then refused on the screen and by
 * the server, a department is picked and the join is submitted. A second login now goes to face
 * enrolment. Each step reads its outcome from the latest toast or the next started intent.
 */
package com.dalvebex.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.EntryActivity;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Before
    public void server() {
        TestServer.get();
    }

    @Test
    public void joinAnEnterpriseThenLogIn() {
        Intent toEntry = Accounts.logIn(Accounts.loginScreen(), "13900000011", "Jr123456");
        assertEquals(EntryActivity.class.getName(), toEntry.getComponent().getClassName());
        EntryActivity entry = Robolectric.buildActivity(EntryActivity.class, toEntry).setup().get();

        Accounts.type(entry, R.id.et_enterprise, "XXXX0000");
        Screens.click(entry, R.id.tv_entry);
        // Submitting before any code has been checked is refused on the screen itself, so no wait
        // is needed here.
        assertEquals("请核验企业代码", ShadowToast.getTextOfLatestToast());
        Screens.click(entry, R.id.tv_serach);
        // The lookup goes to the server; waiting for the loading dialog to close makes the next
        // toast its reply rather than the earlier one.
        Accounts.awaitLoaded();
        assertEquals("企业代码不存在", ShadowToast.getTextOfLatestToast());
        Screens.click(entry, R.id.rl_department);
        assertEquals("当前企业暂时没有部门/车队", ShadowToast.getTextOfLatestToast());

        Accounts.type(entry, R.id.et_enterprise, "BHKY2480");
        Screens.click(entry, R.id.tv_serach);
        Accounts.awaitLoaded();
        assertEquals("北湖客运有限责任公司", ((TextView) entry.findViewById(R.id.tv_enterprise_name)).getText().toString());
        Screens.click(entry, R.id.rl_department);
        Screens.pick("客运二队");
        Screens.click(entry, R.id.tv_entry);
        Intent back = Screens.next(entry);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("入职成功，等待企业审核", ShadowToast.getTextOfLatestToast());
        // Joining saves no session: the user id stays empty until the next login.
        assertEquals("", Screens.prefs().getUserId());

        // now in the enterprise, the account goes on to enrol its face
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        // The credentials are the same as in the first login and only the enterprise membership
        // changed, so the route is now FaceTipsActivity.
        Intent next = Accounts.logIn(again, "13900000011", "Jr123456");
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("北湖客运有限责任公司", Screens.prefs().getEnterprise());
    }
}
