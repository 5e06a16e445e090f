/*
 * Covers the login screen end to end on Robolectric with the TestServer stub. It checks the
 * first-run permission notice, a phone login that saves the session, and refusals made on the
 * screen or by the server. It also checks where each account state is routed after login and on
 * the next start, and the two agreement pages. Most tests enter through Accounts.loginScreen,
 * which clears the saved session and marks the first run done. The preferences read in the asserts
 * are the ones the screens write.
 */
package com.dalvebex.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.EntryActivity;
import com.dalvebex.activity.FaceSignActivity;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.PrivacyAgreement;
import com.dalvebex.activity.UserAgreement;
import com.dalvebex.dialog.PermissionDialog;
import com.dalvebex.server.StubServer;
import com.dalvebex.utils.SharedPreferenceutils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * The preferences the screens save into; the asserts read the saved session from here.
     */
    private SharedPreferenceutils prefs;

    @Before
    public void setUp() {
        TestServer.get();
        prefs = Screens.prefs();
    }

    @Test
    public void firstRunShowsThePermissionNoticeOnce() {
        // Built directly rather than through Accounts.loginScreen, so the first-run flag is left
        // as the fresh test found it and the notice appears.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PermissionDialog && notice.isShowing());
        notice.findViewById(R.id.tv_agree).performClick();
        assertFalse(notice.isShowing());
        // Agreeing sets the same flag that Accounts.loginScreen sets by hand, and that flag keeps
        // the notice away on the next start.
        assertTrue(prefs.getBoolisFirst());
        assertFalse(login.isFinishing());

        // Clearing the recorded dialogs means a null below shows that the second start opened
        // none, instead of finding the first notice again.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void logInWithPhoneNumber() {
        // Logging in by phone number routes to MainActivity and saves the user id, the enterprise
        // and the signature photo path.
        Intent next = Accounts.logIn(Accounts.loginScreen(), "13900000001", "Zjg@2023");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("42380", prefs.getUserId());
        assertEquals("龙江安达运输有限公司", prefs.getEnterprise());
        assertTrue(prefs.getWritePhoto().endsWith("UploadFiles/WritePhoto/42380.png"));
    }

    @Test
    public void refusedLoginsStayOnTheScreen() {
        StubServer server = TestServer.get();
        LoginActivity login = Accounts.loginScreen();
        // Counts the login requests already recorded, so the comparison after the local refusals
        // shows that none of them reached the server.
        int sent = logins(server);
        // Each row is a user name, a password and the expected toast; every row is refused before
        // any request is sent.
        String[][] local = {
                {"", "123456", "请输入用户名"},
                {"13900000001", "", "请输入密码"},
                {"2390000000a", "123456", "请输入正确的手机号码"},
                {"230103198808231624", "123456", "身份证号码错误"}};
        for (String[] c : local) {
            Accounts.logIn(login, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        Accounts.type(login, R.id.et_username, "13900000001");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(false);
        // Clicked directly rather than through Accounts.logIn, whose fill step ticks the agreement
        // box again.
        Screens.click(login, R.id.tv_login);
        assertEquals("请阅读并同意用户协议和隐私协议", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, logins(server));

        // A server refusal: logIn returns null because nothing is started, and the toast carries
        // the server's reason.
        assertNull(Accounts.logIn(login, "13900000001", "wrong-password"));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Accounts.logIn(login, "13911112222", "123456"));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // None of the refusals saved a session.
        assertEquals("", prefs.getUserId());
    }

    @Test
    public void routesByAccountStateAfterLoginAndAtNextStart() {
        Intent face = Accounts.logIn(Accounts.loginScreen(), "13900000003", "Ln123456");
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("0", face.getStringExtra("type"));
        assertEquals("1", face.getStringExtra("first"));

        Intent entry = Accounts.logIn(Accounts.loginScreen(), "13900000005", "Zl123456");
        assertEquals(EntryActivity.class.getName(), entry.getComponent().getClassName());
        // An account without an enterprise saves quit "-1" along with its route to EntryActivity.
        assertEquals("-1", prefs.getQuit());
        // the saved "-1" sends the next start to EntryActivity as well
        assertEquals(EntryActivity.class.getName(), Screens.next(Accounts.start()).getComponent().getClassName());

        Intent sign = Accounts.logIn(Accounts.loginScreen(), "13900000004", "Wht123456");
        assertEquals(FaceSignActivity.class.getName(), sign.getComponent().getClassName());
        // saved state: face photo but no signature
        assertEquals(FaceSignActivity.class.getName(), Screens.next(Accounts.start()).getComponent().getClassName());
        // The saved signature photo is the only change, and it moves the next start on to
        // MainActivity.
        prefs.setWritePhoto("http://files.example/sign.png");
        assertEquals(MainActivity.class.getName(), Screens.next(Accounts.start()).getComponent().getClassName());
        // after backing out to the login screen, the next start stays there
        prefs.setbackLogin(true);
        // With backLogin set, starting shows the login form itself and starts no other screen.
        LoginActivity stays = Accounts.start();
        assertFalse(stays.isFinishing());
        assertNull(shadowOf(stays).getNextStartedActivity());
    }

    @Test
    public void opensTheUserAgreementAndPrivacyPages() throws IOException {
        LoginActivity login = Accounts.loginScreen();
        Screens.click(login, R.id.tv_user_agreement);
        Intent user = shadowOf(login).getNextStartedActivity();
        UserAgreement agreement = Robolectric.buildActivity(UserAgreement.class, user).setup().get();
        Screens.click(agreement, R.id.btn_left);
        assertTrue(agreement.isFinishing());

        Screens.click(login, R.id.tv_privacy_agreement);
        PrivacyAgreement privacy = Robolectric.buildActivity(PrivacyAgreement.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        WebView web = privacy.findViewById(R.id.webView);
        // The privacy page is served by TestServer, so its expected URL is built from the server's
        // address.
        assertEquals(TestServer.url("yinsi.html"), shadowOf(web).getLastLoadedUrl());
        // The page is fetched from that URL and decoded as UTF-8 so its heading and the face-photo
        // clause can be checked.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page.contains("<h3>隐私政策</h3>") && page.contains("人脸照片"));
    }

    /**
     * Counts the recorded requests whose path ends in the login endpoint; for example, two login
     * calls and one other call give 2.
     */
    private static int logins(StubServer server) {
        int n = 0;
        for (StubServer.Request r : server.requests()) {
            if (r.path.endsWith("User_Login.asmx/Login")) {
                n++;
            }
        }
        return n;
    }
}
