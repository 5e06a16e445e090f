/*
 * Robolectric tests edit the profile of the PROFILE seed account (43102) through Settings and
 * ModifyUserInfoActivity. One test checks the form filled from the server, changes the car type,
 * education and address, and reads the saved values back from the Store user record. The other
 * shows the device-side password checks, which send no request, and a server-side refusal of a
 * phone number already registered. In every case AccountEndpoints.checkPassword confirms the
 * stored password is kept.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.next;
import static com.dalvebex.Screens.text;
import static com.dalvebex.Screens.userClick;
import static com.dalvebex.records.Records.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.ModifyUserInfoActivity;
import com.dalvebex.activity.SettingActivity;
import com.dalvebex.server.AccountEndpoints;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile: Settings rl_userinfo → ModifyUserInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** Opens the profile form from the settings and waits until it is filled in. */
    private static ModifyUserInfoActivity form() {
        MainActivity main = Records.mine(Records.PROFILE);
        userClick(main, R.id.tv_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        userClick(settings, R.id.rl_userinfo);
        ModifyUserInfoActivity a = Robolectric.buildActivity(ModifyUserInfoActivity.class,
                next(settings, ModifyUserInfoActivity.class)).setup().get();
        TestServer.idleUntil(() -> text(a, R.id.tv_culture).length() > 0);
        return a;
    }

    /**
     * Sets the text directly, with no key events, so only the values the form reads on submit
     * change.
     */
    private static void type(ModifyUserInfoActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void profileFilledInChangedAndSaved() {
        ModifyUserInfoActivity a = form();
        assertEquals("马占山", text(a, R.id.et_username));
        assertEquals("13966000003", text(a, R.id.et_phone));
        assertEquals("230108197801075119", text(a, R.id.et_identification_number));
        assertEquals("男", text(a, R.id.tv_sex));
        assertEquals("居民身份证", text(a, R.id.tv_certificates));
        assertEquals("B2", text(a, R.id.tv_car_type));
        assertEquals("高中", text(a, R.id.tv_culture));

        userClick(a, R.id.rl_car_type);
        pick("A2");
        userClick(a, R.id.rl_culture);
        pick("大专");
        type(a, R.id.et_address, "哈尔滨市香坊区和平路5号");
        // tv_next submits. A successful update finishes the form.
        userClick(a, R.id.tv_next);
        TestServer.idleUntil(a::isFinishing);
        assertTrue(a.isFinishing());
        // Reads the user record again by phone. The _text fields hold the labels picked in the
        // list dialogs.
        JsonObject user = Records.user(Records.PROFILE);
        assertEquals("A2", Store.str(user, "drtype_text"));
        assertEquals("大专", Store.str(user, "mi_culture_text"));
        assertEquals("哈尔滨市香坊区和平路5号", Store.str(user, "address"));
        // The password fields were left empty, so the seed password Da123456 must still match.
        assertTrue("an unchanged password is kept", AccountEndpoints.checkPassword(user, "Da123456"));
    }

    @Test
    public void invalidFieldsRefused() {
        ModifyUserInfoActivity a = form();
        // Baseline count of userUpdate requests. "abc12" has only five characters and is refused,
        // a mismatch is refused next, and the unchanged count shows neither reached the server.
        int sent = TestServer.count("userUpdate");
        type(a, R.id.et_pwd, "abc12");
        type(a, R.id.et_pwd_again, "abc12");
        userClick(a, R.id.tv_next);
        assertEquals("请输入6位以上包含数字、字母的密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_pwd, "Abc12345");
        type(a, R.id.et_pwd_again, "Abc12346");
        userClick(a, R.id.tv_next);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        TestServer.settle(1000);
        assertEquals(sent, TestServer.count("userUpdate"));

        // the server's rule: another account's phone number
        type(a, R.id.et_pwd_again, "Abc12345");
        // Uses the SETTINGS account's phone. The request is sent now, and the server's refusal
        // leaves the form open.
        type(a, R.id.et_phone, Records.SETTINGS);
        userClick(a, R.id.tv_next);
        TestServer.idleUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The refused update also keeps the old password, although a valid new one was typed.
        assertTrue(AccountEndpoints.checkPassword(Records.user(Records.PROFILE), "Da123456"));
    }
}
