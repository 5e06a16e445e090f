/*
 * Resets a password through ForgetPwdActivity and proves the change with the login screen that
 * opened it. Four submissions are refused and leave the form open, and one is accepted and closes
 * it. Then the old password is refused and the new one is accepted for a login by ID number.
 */
package com.dalvebex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.ForgetPwdActivity;
import com.dalvebex.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    private static final String ID_NUMBER = "230103198808231623";

    @Before
    public void server() {
        TestServer.get();
    }

    @Test
    public void resetThePasswordThenLogInWithIdNumber() {
        LoginActivity login = Accounts.loginScreen();
        Screens.click(login, R.id.ll_forget);
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // Each row is an ID number, a new password, its repeat and the expected toast: an ID
        // number the form rejects, a mismatched repeat, an unregistered number and a too-short
        // password.
        String[][] refused = {
                {"230103198808231624", "Cz654321", "Cz654321", "身份证号码错误"},
                {ID_NUMBER, "Cz654321", "Cz654322", "两次输入密码不一致"},
                {"110101199003074514", "Cz654321", "Cz654321", "该身份证号未注册"},
                {ID_NUMBER, "Cz6", "Cz6", "密码长度为6-20位"}};
        for (String[] c : refused) {
            submit(forget, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // A refusal must leave the form open, because the next row is typed into this same
            // screen.
            assertFalse(forget.isFinishing());
        }
        submit(forget, ID_NUMBER, "Cz654321", "Cz654321");
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(true, forget.isFinishing());

        // Accounts.logIn returns null because nothing was started, and the old password no longer
        // works.
        assertNull(Accounts.logIn(login, ID_NUMBER, "Cz123456"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // The same login screen is reused; the new password now routes on to face enrolment.
        Intent next = Accounts.logIn(login, ID_NUMBER, "Cz654321");
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Toasts are cleared first and the wait ends at the first new toast, so a refusal made on the
     * screen and a reply from the server are awaited the same way.
     */
    private static void submit(ForgetPwdActivity forget, String card, String pwd, String again) {
        ShadowToast.reset();
        Accounts.type(forget, R.id.et_card, card);
        Accounts.type(forget, R.id.et_new_pwd, pwd);
        Accounts.type(forget, R.id.et_new_pwd_again, again);
        Screens.click(forget, R.id.tv_submit);
        TestServer.idleUntil(() -> ShadowToast.getLatestToast() != null);
    }
}
