package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.location.LocationManager;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerUpdateColockInActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The clock-out variant: report a danger found at the end of the day, then clock the vehicle off. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerClockOutTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
        Screens.locate(LocationManager.NETWORK_PROVIDER, 45.80, 126.53);
    }

    @Test
    public void reportThenClockOff() throws Exception {
        JsonObject duty = onDuty(59301);
        HiddenDangerUpdateColockInActivity activity = reportWithPhoto("59301", "收车时发现右后视镜破裂");

        Screens.click(activity.findViewById(R.id.tv_submit));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("下班成功", ShadowToast.getTextOfLatestToast());
        Store store = TestServer.get().store();
        JsonObject danger = store.find("hidden_dangers", d -> Store.num(d, "ci_id") == 59301);
        assertEquals("收车时发现右后视镜破裂", Store.str(danger, "hdr_count"));
        assertFalse(Store.str(duty, "vi_date_end").startsWith("1970"));
        assertEquals("轮胎", Store.str(duty, "vi_situation"));
    }

    /** Clocking off is refused (not on duty yet); once on duty, submit again clocks off without a second report. */
    @Test
    public void retryAfterRefusedClockOffReportsOnce() throws Exception {
        HiddenDangerUpdateColockInActivity activity = reportWithPhoto("59302", "收车时发现左前灯不亮");
        Screens.click(activity.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "您还未出车打卡".equals(ShadowToast.getTextOfLatestToast()));

        onDuty(59302);
        TestServer.idleUntil(() -> activity.findViewById(R.id.tv_submit).isEnabled());
        Screens.click(activity.findViewById(R.id.tv_submit));
        TestServer.idleUntil(activity::isFinishing);
        assertEquals("下班成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, TestServer.get().store().findAll("hidden_dangers", d -> Store.num(d, "ci_id") == 59302).size());
    }

    /** Backing out while the photo uploads (back closes the progress dialog, back again leaves): nothing is reported. */
    @Test
    public void backOutDuringUploadReportsNothing() throws Exception {
        HiddenDangerUpdateColockInActivity activity = reportWithPhoto("59303", "收车时发现车门异响");
        Fixture.submitThenBackOut(activity);
        TestServer.settle(2000);
        assertNull(TestServer.get().store().find("hidden_dangers", d -> Store.num(d, "ci_id") == 59303));
    }

    /** The driver is on duty with the vehicle: an open record of the inspection area. */
    private static JsonObject onDuty(int vehicle) {
        JsonObject duty = new JsonObject();
        duty.addProperty("vi_ci", vehicle);
        duty.addProperty("vi_personid", Fixture.s("mi_id"));
        duty.addProperty("vi_person", Fixture.s("mi_name"));
        duty.addProperty("vi_type", 0);
        duty.addProperty("vi_enterprise", 2595);
        duty.addProperty("vi_date_end", "1970-01-01T00:00:00");
        Store store = TestServer.get().store();
        synchronized (store) {
            store.insert("commuting", "vi_id", duty);
        }
        return duty;
    }

    /** Opens the clock-off report for the vehicle with a description and one photo taken. */
    private static HiddenDangerUpdateColockInActivity reportWithPhoto(String vehicle, String description) throws Exception {
        HiddenDangerUpdateColockInActivity activity = Robolectric.buildActivity(
                HiddenDangerUpdateColockInActivity.class, HiddenDangerReportTest.item(vehicle)).setup().get();
        ((EditText) activity.findViewById(R.id.et_describe)).setText(description);
        Fixture.takePhoto(activity, R.id.rl_pic1, R.id.img_delete1);
        return activity;
    }
}
