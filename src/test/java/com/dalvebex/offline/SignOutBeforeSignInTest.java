package com.dalvebex.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvebex.TestServer;
import com.dalvebex.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the server refuses: signing out of a round not signed in, and the codes and sessions that are not open. */
@RunWith(RobolectricTestRunner.class)
public class SignOutBeforeSignInTest {

    @Before
    public void setUp() {
        Offline.logIn(Offline.DRIVER);
        Offline.device();
    }

    @Test
    public void signingOutBeforeSigningInIsRefused() {
        Offline.attend(Offline.code(5631, "Quit", 3, 1));

        assertEquals("您尚未签到，不能签退", Offline.reply());
        assertNull(TestServer.get().store().find("offline_attendance",
                a -> Store.num(a, "tp_id") == 5631 && Store.num(a, "round") == 3));
    }

    @Test
    public void closedCodesAndSessionsAreRefused() {
        Offline.attend(Offline.code(5631, "SignIn", 2, 0));
        assertEquals("您已签到，请勿重复签到", Offline.reply());
        Offline.attend(Offline.code(5631, "SignIn", 4, 45));
        assertEquals("二维码已过期，请重新扫码", Offline.reply());
        Offline.attend(Offline.code(5633, "SignIn", 1, 0));
        assertEquals("培训管理员尚未验证，暂不能签到签退", Offline.reply());
        // a driver is no responsible person (mim_id 0)
        Offline.attend(Offline.code(5633, "Admin", 1, 0));
        assertEquals("您不是本次培训的管理员，无权验证", Offline.reply());
    }
}
