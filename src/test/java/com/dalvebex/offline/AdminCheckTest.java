/*
 * Checks the administrator's scan of a session code. It covers the confirmation message and the
 * row left in the stub's store with the device's place and latitude. It also checks that
 * confirming the message closes the record screen.
 */
package com.dalvebex.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.OfflineTrainingTipsActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The safety manager scans the session's administrator code on site. */
@RunWith(RobolectricTestRunner.class)
public class AdminCheckTest {

    @Before
    public void setUp() {
        Offline.logIn(Offline.ADMIN);
        Offline.device();
    }

    @Test
    public void adminChecksTheSession() {
        Store store = TestServer.get().store();
        // The code is for plan 5632, type Admin, round 1, and issued now, so it falls inside its
        // 30-minute window.
        ActivityController<OfflineTrainingTipsActivity> tips = Offline.attend(Offline.code(5632, "Admin", 1, 0));

        assertEquals("管理员验证成功，车辆火灾应急演练现场培训已开始签到", Offline.reply());
        JsonObject check = store.find("offline_admin_checks", "tp_id", "5632");
        assertEquals("341", Store.str(check, "mim_id"));
        assertEquals(Offline.PLACE, Store.str(check, "location"));
        // 45.98 is the latitude Offline.device gives the network fix; the stored text is parsed
        // and compared within 1e-6.
        assertEquals(45.98, Double.parseDouble(Store.str(check, "lat")), 1e-6);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(tips.get().isFinishing());
    }
}
