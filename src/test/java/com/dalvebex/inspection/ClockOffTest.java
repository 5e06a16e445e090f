/*
 * Covers clocking off for the on-duty fixture driver and viewing the morning check of the open
 * record 9001. openClockOff does what the daily-inspection tile would: it posts judgecommuting to
 * the TestServer and copies the reply into a Bundle with menu "0". It then starts
 * SafetyInspectionClockInActivity with that Bundle. The first test passes the departure verdict
 * through QRCodeActivity and back to the clock-off screen before submitting. The second test opens
 * the detail of the record's check.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.QRCodeActivity;
import com.dalvebex.activity.SafetyInspectionClockInActivity;
import com.dalvebex.activity.SafetyInspectionDetailActivity;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.server.Store;
import com.dalvebex.utils.GsonUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Clocking off (李长江 is on duty with car 5105, record 9001) and the review of that morning's check. */
@RunWith(RobolectricTestRunner.class)
public class ClockOffTest {

    @Before
    public void setUp() {
        Inspect.login(Inspect.ON_DUTY);
    }

    /** HomeFragment's daily-inspection tile asks judgecommuting and opens the clock-off screen with the open record. */
    private static SafetyInspectionClockInActivity openClockOff() throws Exception {
        // The reply is parsed into CheckWorkingBean, the bean the clock-off screen reads. mi_mac
        // comes from this device's stored uuid, and the enterprise and user are the on-duty
        // driver's.
        CheckWorkingBean reply = GsonUtil.parseJsonWithGson(TestServer.post("commuting/commuting_records.asmx/judgecommuting",
                "mi_mac", Screens.prefs().getUuId(), "mi_enterprise", "2476", "mi_id", "42801").toString(), CheckWorkingBean.class);
        Bundle b = new Bundle();
        b.putString("menu", "0");
        b.putString("cc_photograph", reply.getCc_photograph());
        b.putString("isVehicleThreeCheck", reply.getIsVehicleThreeCheck());
        // The open record goes in as a Serializable extra, so the screen gets the whole record
        // rather than an id.
        b.putSerializable("data", reply.getData());
        SafetyInspectionClockInActivity a = Robolectric.buildActivity(SafetyInspectionClockInActivity.class,
                new Intent().putExtras(b)).setup().get();
        // The QR entry becoming visible marks the record as loaded.
        TestServer.idleUntil(() -> a.findViewById(R.id.ll_qrcode).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void clockOffAfterTheDepartureWasVerified() throws Exception {
        Inspect.appRuns();
        SafetyInspectionClockInActivity a = openClockOff();
        // fleet 3101 verifies departures: the QR screen opened from here gets the pushed verdict and hands the record back
        Screens.userClick(a, R.id.ll_qrcode);
        Intent qrIntent = Screens.next(a, QRCodeActivity.class);
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, Inspect.delivered(qrIntent)).setup().get();
        // Verdict "1" for record 9001 shows the "verified, drive safely" text.
        Inspect.verdict(qr, 9001, "1");
        assertEquals("核验通过，请注意行车安全", ((TextView) qr.findViewById(R.id.tv_jurisdiction)).getText().toString());
        Screens.userClick(qr, R.id.btn_left);
        // Hands the QR screen's result code and intent back to the clock-off screen, as the
        // framework would when QRCodeActivity finishes.
        shadowOf(a).receiveResult(qrIntent, shadowOf(qr).getResultCode(), Inspect.delivered(shadowOf(qr).getResultIntent()));

        // The deny option and a photo are chosen first, so the missing description is what the
        // first submit reports.
        Screens.userClick(a, R.id.radio_deny);
        Inspect.photo(a, R.id.rl_pic1, R.id.img_delete1);
        Screens.userClick(a, R.id.tv_submit); // verified: no "not verified yet" question, straight to the checks
        TestServer.idleUntil(() -> "请输入情况报备".equals(Inspect.toast()));
        assertEquals("请输入情况报备", Inspect.toast());
        ((EditText) a.findViewById(R.id.et_describe)).setText("右后轮胎压偏低，已补气");
        Screens.userClick(a, R.id.tv_submit);
        TestServer.idleUntil(a::isFinishing);
        assertEquals("下班成功", Inspect.toast());
        Store store = TestServer.get().store();
        // vi_date_end is no longer the 1970 value a new record starts with, so the record is
        // closed; the description is stored as vi_situation.
        assertNotEquals("1970-01-01T00:00:00", Store.str(store.find("commuting", "vi_id", "9001"), "vi_date_end"));
        assertEquals("右后轮胎压偏低，已补气", Store.str(store.find("commuting", "vi_id", "9001"), "vi_situation"));
    }

    @Test
    public void theMorningCheckOfTheRecordIsShown() throws Exception {
        SafetyInspectionClockInActivity a = openClockOff();
        Screens.userClick(a, R.id.ll_check);
        Activity detail = Robolectric.buildActivity(SafetyInspectionDetailActivity.class,
                Screens.next(a, SafetyInspectionDetailActivity.class)).setup().get();
        ExpandableListView items = detail.findViewById(R.id.expandableListView);
        // The check has two groups, the first titled "车辆外观", and the kilometre field shows the
        // record's 12050.5.
        TestServer.idleUntil(() -> items.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals("车辆外观", ((com.dalvebex.bean.SafetyInspectionBean.DataDTO) items.getExpandableListAdapter().getGroup(0)).getTitle());
        assertEquals("12050.5", ((EditText) detail.findViewById(R.id.et_kilometre)).getText().toString());
    }
}
