package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dalvebex.R;
import com.dalvebex.activity.HiddenQueryListActivity;
import com.dalvebex.activity.SafetyInspectionActivity;
import com.dalvebex.activity.SafetyInspectionThreeInspectionsActivity;
import com.dalvebex.activity.ScanQrcodeActivity;
import com.dalvebex.activity.SpecialInspectionActivity;
import com.dalvebex.bean.QrCodeBean;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** Scanning a site or vehicle code and the screen each code and menu leads to (HomeFragment's tiles pass the menu). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanRouteTest {

    @Before
    public void setUp() {
        Inspect.login(Inspect.DRIVER);
    }

    private static Intent scan(String menu, String threeCheck, String code) throws Exception {
        return Inspect.scan(menu, threeCheck, code);
    }

    @Test
    public void dailyScanOfAVehicleOpensItsCheck() throws Exception {
        Intent next = scan("0", "0", "{\"id\":\"5101\",\"type\":\"0\"}");
        assertEquals(SafetyInspectionActivity.class.getName(), next.getComponent().getClassName());
        QrCodeBean bean = (QrCodeBean) next.getSerializableExtra("bean");
        assertEquals("5101", bean.getId());
        assertEquals("0", next.getStringExtra("menu"));
    }

    @Test
    public void routesBySiteDangersThreeChecksAndMenu() throws Exception {
        Inspect.danger(95103, 5103, 1, 8012);
        // a vehicle with open hidden dangers goes to its danger list first
        assertEquals(HiddenQueryListActivity.class.getName(),
                scan("0", "0", "{\"id\":\"5103\",\"type\":\"0\"}").getComponent().getClassName());
        // a site code needs no vehicle state
        assertEquals(SafetyInspectionActivity.class.getName(),
                scan("0", "0", "{\"id\":\"6101\",\"type\":\"1\"}").getComponent().getClassName());
        // with three checks on, a vehicle goes to the stage pick with its id
        Intent stages = scan("0", "1", "{\"id\":\"5101\",\"type\":\"0\"}");
        assertEquals(SafetyInspectionThreeInspectionsActivity.class.getName(), stages.getComponent().getClassName());
        assertEquals("5101", stages.getStringExtra("ci_id"));
        // the special-inspection tile passes menu "1"
        assertEquals(SpecialInspectionActivity.class.getName(),
                scan("1", null, "{\"id\":\"5106\",\"type\":\"0\"}").getComponent().getClassName());
    }

    @Test
    public void afterReturningAnOrdinaryCodeIsPassedOverAndScanningGoesOn() throws Exception {
        ActivityController<ScanQrcodeActivity> scanner = Robolectric.buildActivity(ScanQrcodeActivity.class,
                Inspect.extras(ScanQrcodeActivity.class, "0", "0", "0", null)).setup();
        // another screen covered the scanner, then the user comes back to it
        scanner.pause().stop().restart().resume();
        ZXingView view = scanner.get().findViewById(R.id.zxingview);
        view.decodeFrame(Inspect.qr("https://example.com/notice"));
        assertNull(shadowOf(scanner.get()).getNextStartedActivity());
        view.decodeFrame(Inspect.qr("{\"id\":\"6101\",\"type\":\"1\"}"));
        assertEquals(SafetyInspectionActivity.class.getName(),
                shadowOf(scanner.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
