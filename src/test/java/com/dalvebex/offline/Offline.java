package com.dalvebex.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.LocationManager;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.OfflineTrainingActivity;
import com.dalvebex.activity.OfflineTrainingTipsActivity;
import com.dalvebex.dialog.FaceTipDialog;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

/** What the offline training tests share: the seed accounts of enterprise 2630, the device, the session's code. */
final class Offline {

    static final String DRIVER = "13977000001";
    static final String ADMIN = "13977000002";
    /** Where the device is: the address stand-in gives it as coordinates text (no geocoding service here). */
    static final String PLACE = "纬度45.980000,经度126.600000";

    private Offline() {
    }

    /** Logs in through LoginActivity (seed password Xx123456) and returns the screen it starts. */
    static Intent logIn(String phone) {
        return Screens.logIn(phone, "Xx123456");
    }

    /** Camera and location granted, a back camera, and a position fix from the network provider. */
    static void device() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowCamera.clearCameraInfo();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Screens.locate(LocationManager.NETWORK_PROVIDER, 45.98, 126.60);
    }

    /** The code shown at a session (OfflineTrainingBean), issued minutesAgo minutes ago and valid 30 minutes. */
    static String code(int planId, String type, int round, int minutesAgo) {
        JsonObject o = new JsonObject();
        o.addProperty("PlanId", planId);
        o.addProperty("Type", type);
        o.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new Date(System.currentTimeMillis() - minutesAgo * 60_000L)));
        o.addProperty("SignInCount", round);
        o.addProperty("SignInTime", 30);
        return o.toString();
    }

    /** Shows the code to OfflineTrainingActivity (opened with the given intent) and returns the screen it starts. */
    static Intent scan(Intent opener, String code) {
        ActivityController<OfflineTrainingActivity> c = Robolectric.buildActivity(OfflineTrainingActivity.class, opener).setup();
        ZXingView scanner = c.get().findViewById(R.id.zxingview);
        assertEquals(code, scanner.decodeFrame(QRCodeEncoder.syncEncodeQRCode(code, 360, Color.BLACK, Color.WHITE, null)));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull("the scan started no screen", next);
        c.pause().stop().destroy();
        return next;
    }

    /** Opens the scanner as the Mine tab does (tpc_tp "1"). */
    static Intent scan(String code) {
        return scan(new Intent(RuntimeEnvironment.getApplication(), OfflineTrainingActivity.class).putExtra("tpc_tp", "1"), code);
    }

    /**
     * Scans the code and goes on as the app does: an administrator's code opens the record screen at
     * once; a sign in / out code opens the face check (type "5"), which on a match starts the record
     * screen. Returns the record screen once its reply shows.
     */
    static ActivityController<OfflineTrainingTipsActivity> attend(String code) {
        Intent next = scan(code);
        if (!next.getComponent().getClassName().equals(OfflineTrainingTipsActivity.class.getName())) {
            assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("5", next.getStringExtra("type"));
        }
        return record();
    }

    /**
     * Opens OfflineTrainingTipsActivity as FaceTipsActivity does on a match (no extras: it reads the
     * scanned code from the preferences) and waits until the server's reply shows.
     */
    static ActivityController<OfflineTrainingTipsActivity> record() {
        Dialog before = ShadowDialog.getLatestDialog();
        ActivityController<OfflineTrainingTipsActivity> tips = Robolectric.buildActivity(OfflineTrainingTipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OfflineTrainingTipsActivity.class)).setup();
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof FaceTipDialog);
        return tips;
    }

    /** The message of the reply dialog. */
    static String reply() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no reply shown", d instanceof FaceTipDialog ? d : null);
        return ((TextView) d.findViewById(R.id.tv_message)).getText().toString();
    }
}
