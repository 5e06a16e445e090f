/*
 * Runs SafetyInspectionActivity as the inspection driver for a vehicle code and a site code. open
 * builds the screen from Inspect.extras with a scanned JSON code and waits until the driver label
 * is filled. Each test then adds a photo with Inspect.photo, taps tv_start, and reads toasts,
 * started intents and Store rows. The cases are the vehicle clock-on, the site check's required
 * description, the repeat-tap guard, and refusal of a car already on duty or with an open danger.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.QRCodeActivity;
import com.dalvebex.activity.SafetyInspectionActivity;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.bean.SafetyInspectionBean;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The daily check of a vehicle ending in clocking on (menu "0", photos required in enterprise 2476), and the site check. */
@RunWith(RobolectricTestRunner.class)
public class DailyCheckTest {

    @Before
    public void setUp() {
        Inspect.login(Inspect.DRIVER);
    }

    /**
     * code is the scanned JSON with id and type; the tests use type "0" with cars 51xx and type
     * "1" with site 6101.
     */
    private static SafetyInspectionActivity open(String code) {
        SafetyInspectionActivity a = Robolectric.buildActivity(SafetyInspectionActivity.class,
                Inspect.extras(SafetyInspectionActivity.class, "0", "0", "0", code)).setup().get();
        TextView driver = a.findViewById(R.id.jiashirenyuan);
        TestServer.idleUntil(() -> driver.getText().toString().contains("孙国庆"));
        assertEquals("驾驶人员：孙国庆", driver.getText().toString());
        return a;
    }

    @Test
    public void clockOnWithAPhotoOpensTheDepartureQrThatGetsTheVerdict() throws Exception {
        Inspect.appRuns();
        SafetyInspectionActivity a = open("{\"id\":\"5101\",\"type\":\"0\"}");
        // tv_start is awaited as enabled before typing, so the tap below is not lost on a disabled
        // button.
        TestServer.idleUntil(() -> a.findViewById(R.id.tv_start).isEnabled());
        ((EditText) a.findViewById(R.id.et_kilometre)).setText("23580.5");
        Screens.userClick(a, R.id.tv_start);
        TestServer.idleUntil(() -> "至少上传一张现场照片".equals(Inspect.toast()));
        assertEquals("至少上传一张现场照片", Inspect.toast());

        Inspect.photo(a, R.id.rl_pic1, R.id.img_delete1);
        // With a photo, the tap creates the commuting record and opens QRCodeActivity with that
        // record as its data extra.
        Screens.userClick(a, R.id.tv_start);
        // fleet 3101 verifies the departure: its QR code screen shows the new record
        Intent qr = Screens.next(a, QRCodeActivity.class);
        CheckWorkingBean.DataDTO record = (CheckWorkingBean.DataDTO) qr.getSerializableExtra("data");
        assertEquals(5101, record.getVi_ci());
        assertEquals("23580.5", record.getVi_kilometre());
        Store store = TestServer.get().store();
        JsonObject row = store.find("commuting", "vi_id", String.valueOf(record.getVi_id()));
        // A new record keeps vi_date_end at the 1970 value until the driver clocks off.
        assertEquals("1970-01-01T00:00:00", Store.str(row, "vi_date_end"));
        String picture = Store.str(row, "vi_picone");
        // The key is cut from vi_picone just after the slash before "oss/". For example
        // ".../oss/a.jpg" gives "oss/a.jpg", and the Store must hold a file under that key.
        assertNotNull("the photo is not stored", store.file(picture.substring(picture.indexOf("/oss/") + 1)));
        QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, Inspect.delivered(qr)).setup().get();
        // Verdict "0" for the new record shows the "not verified, no departure" text.
        Inspect.verdict(screen, record.getVi_id(), "0");
        assertEquals("核验未通过，禁止出车", ((TextView) screen.findViewById(R.id.tv_jurisdiction)).getText().toString());
    }

    @Test
    public void siteCheckNeedsADescription() throws Exception {
        SafetyInspectionActivity a = open("{\"id\":\"6101\",\"type\":\"1\"}");
        Inspect.photo(a, R.id.rl_pic1, R.id.img_delete1);
        Screens.userClick(a, R.id.tv_start);
        TestServer.idleUntil(() -> "请输入情况报备".equals(Inspect.toast()));
        assertEquals("请输入情况报备", Inspect.toast());
        ((EditText) a.findViewById(R.id.et_describe)).setText("消防通道畅通，无私拉电线");
        Screens.userClick(a, R.id.tv_start);
        TestServer.idleUntil(a::isFinishing);
        assertEquals("例检完成", Inspect.toast());
        // The site check must be stored in site_checks under si_sm 6101 with the typed
        // description.
        assertTrue(TestServer.get().store().findAll("site_checks", "si_sm", "6101").stream()
                .anyMatch(r -> Store.str(r, "si_situation").equals("消防通道畅通，无私拉电线")));
    }

    @Test
    public void aTapTooSoonLeavesTheButtonOn() {
        SafetyInspectionActivity a = open("{\"id\":\"6101\",\"type\":\"1\"}");
        Screens.userClick(a, R.id.tv_start);
        TestServer.idleUntil(() -> "请输入情况报备".equals(Inspect.toast()));
        // Screens.click taps again without waiting, and the repeat-tap guard answers with its
        // toast. The button stays enabled, so the user can still retry.
        Screens.click(a, R.id.tv_start); // at once again
        assertEquals("请勿连续点击", Inspect.toast());
        assertTrue(a.findViewById(R.id.tv_start).isEnabled());
    }

    @Test
    public void aVehicleOnDutyOrWithOpenDangersIsRefused() throws Exception {
        // 5104 is on duty with 王立新 (seed record 9002)
        SafetyInspectionActivity a = open("{\"id\":\"5104\",\"type\":\"0\"}");
        Inspect.photo(a, R.id.rl_pic1, R.id.img_delete1);
        Screens.userClick(a, R.id.tv_start);
        // The toast is awaited by its prefix, then compared in full, with the name of the driver
        // who holds the car.
        TestServer.idleUntil(() -> Inspect.toast() != null && Inspect.toast().startsWith("该车辆已由"));
        assertEquals("该车辆已由王立新出车打卡，请先收车", Inspect.toast());
        assertTrue(a.findViewById(R.id.tv_start).isEnabled());

        // a danger just reported on 5103 (state 0) keeps the clock-on button off
        Inspect.danger(95113, 5103, 0, 8011);
        SafetyInspectionActivity b = open("{\"id\":\"5103\",\"type\":\"0\"}");
        // A button that stays disabled cannot be polled for, so a fixed settle gives the load time
        // to finish.
        TestServer.settle(1000);
        assertFalse(b.findViewById(R.id.tv_start).isEnabled());
        ExpandableListView items = b.findViewById(R.id.expandableListView);
        // The first item of group 0 must carry the id 95113 of the danger just reported on car
        // 5103.
        SafetyInspectionBean.DataDTO.ContentDTO tyres = (SafetyInspectionBean.DataDTO.ContentDTO) items.getExpandableListAdapter().getChild(0, 0);
        assertEquals("95113", tyres.getHdr_id());
        Screens.userClick(items.getChildAt(1).findViewById(R.id.tv_title)); // row 0 is the group, row 1 its first item
        // Tapping the item's title opens a dialog that shows the item's consequence text.
        assertEquals("轮胎磨损超限或气压不足，易爆胎导致车辆失控", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.tv_item_consequence)).getText().toString());
    }
}
