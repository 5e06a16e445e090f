package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.QRCodeActivity;
import com.dalvebex.activity.ScanQrcodeActivity;
import com.dalvebex.bean.QrCodeBean;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import cn.bingoogolapple.qrcode.zxing.ZXingView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.File;
import java.io.FileOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** What the inspection tests share: logging in, the device (permissions, a location fix, the camera). */
final class Inspect {

    static final String DRIVER = "13933000001";     // 42800, fleet 3101 of 2476, responsible person
    static final String ON_DUTY = "13933000002";    // 42801, on duty with car 5105 (record 9001)
    static final String THREE_CHECK = "13933000003"; // 42802, enterprise 2480 with three checks
    static final String PASSWORD = "Xj123456";

    private Inspect() {
    }

    /** Logs in through LoginActivity (it keeps the account in the prefs), grants camera and location, gives a location fix. */
    static void login(String phone) {
        LoginActivity login = Screens.loginForm(phone, PASSWORD);
        Screens.userClick(login, R.id.tv_login);
        TestServer.idleUntil(() -> shadowOf(login).getNextStartedActivity() != null);
        assertEquals(phone, Screens.prefs().getUserPhone());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Screens.locate(LocationManager.GPS_PROVIDER, 45.7736, 126.6170);
    }

    /** The main screen that the login leads to: it joins the push service and reports its client id to the server. */
    static void appRuns() {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestServer.idleUntil(() -> !Screens.prefs().getCId().isEmpty());
    }

    /** The checker (the fleet's responsible person) gives the verdict on record viId; waits until the push turns the open QR screen. */
    static void verdict(QRCodeActivity qr, long viId, String result) throws Exception {
        TestServer.post("commuting/commuting_records.asmx/vehicle_inspection", "mi_id", "42800", "vi_id", String.valueOf(viId),
                "di_result", result, "di_situation", "左前轮胎面磨损超限");
        TestServer.idleUntil(() -> qr.findViewById(R.id.ll_state).getVisibility() == View.VISIBLE);
    }

    /** The intent as the started screen gets it: through a parcel, so its extras are copies. */
    static Intent delivered(Intent intent) {
        Parcel p = Parcel.obtain();
        try {
            intent.writeToParcel(p, 0);
            p.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(p);
        } finally {
            p.recycle();
        }
    }

    /** Extras as ScanQrcodeActivity passes them on. */
    static Intent extras(Class<?> screen, String menu, String ccPhotograph, String threeCheck, String qrJson) {
        Bundle b = new Bundle();
        b.putString("menu", menu);
        b.putString("cc_photograph", ccPhotograph);
        b.putString("isVehicleThreeCheck", threeCheck);
        if (qrJson != null) {
            b.putSerializable("bean", com.dalvebex.utils.GsonUtil.parseJsonWithGson(qrJson, QrCodeBean.class));
        }
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(b);
    }

    /** Waits for a message dialog (FaceTipDialog and the like) showing text. */
    static void dialog(String text) {
        TestServer.idleUntil(() -> shown(text));
        assertTrue(text + " not shown", shown(text));
    }

    private static boolean shown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.tv_message);
            if (d.isShowing() && message != null && text.equals(message.getText().toString())) {
                return true;
            }
        }
        return false;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a photo slot, lets the camera write a picture and waits until the slot shows it (its delete icon). */
    static void photo(Activity a, int slot, int deleteIcon) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Screens.userClick(a, slot);
        ShadowActivity.IntentForResult camera;
        do { // earlier plain starts are in the same record
            camera = shadowOf(a).getNextStartedActivityForResult();
        } while (camera != null && !MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.intent.getAction()));
        assertNotNull("the camera was not opened", camera);
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(90, 120, 160));
        try (FileOutputStream o = new FileOutputStream(new File(a.getExternalFilesDir(null), out.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> a.findViewById(deleteIcon).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(deleteIcon).getVisibility());
    }

    /** Shows the code to the scanner opened with menu and the three-check flag; returns the screen it opens. */
    static Intent scan(String menu, String threeCheck, String code) throws Exception {
        ScanQrcodeActivity scanner = Robolectric.buildActivity(ScanQrcodeActivity.class,
                extras(ScanQrcodeActivity.class, menu, "0", threeCheck, null)).setup().get();
        ZXingView view = scanner.findViewById(R.id.zxingview);
        assertEquals(code, view.decodeFrame(qr(code)));
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(scanner).getNextStartedActivity()) != null);
        assertNotNull("the scan opened no screen", next[0]);
        return next[0];
    }

    /** A QR code image of text, drawn with zxing. */
    static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }

    /**
     * An open hidden danger of car ciId on check item contentId (a row of the hidden-danger area's
     * "hidden_dangers", fields as it keeps them); state 0 reported, 1 to rectify by a deadline.
     */
    static void danger(long hdrId, long ciId, int state, long contentId) {
        Store store = TestServer.get().store();
        synchronized (store) {
            if (store.find("hidden_dangers", "hdr_id", String.valueOf(hdrId)) == null) {
                JsonObject d = new JsonObject();
                d.addProperty("hdr_id", hdrId);
                d.addProperty("hdr_enterprise", 2476);
                d.addProperty("hdr_createDate", "2024-12-02 08:00:00");
                d.addProperty("site_car_id", ciId);
                d.addProperty("site_car_type", 0);
                d.addProperty("ci_id", ciId);
                d.addProperty("inspectionContent_id", contentId);
                d.addProperty("hdr_state", state);
                d.addProperty("state", String.valueOf(state));
                d.addProperty("DeadLineDate", state == 1 ? "2099-12-31 00:00:00" : "");
                store.insert("hidden_dangers", "hdr_id", d);
            }
        }
    }
}
