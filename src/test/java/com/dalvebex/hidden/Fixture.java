package com.dalvebex.hidden;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.utils.SharedPreferenceutils;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Sessions and hidden dangers of the seed enterprise 2595 (seed/hidden.json), made through the server. */
final class Fixture {
    static final String DRIVER = "13944000001";
    static final String MANAGER = "13944000002";
    static final String H = "hidden_danger_report/hidden_danger.asmx/";

    static String mac;
    static JsonObject user;

    private Fixture() {
    }

    /** Logs phone in on a new device id and keeps the session in prefs as LoginActivity does. */
    static JsonObject login(String phone) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mac = "dev-" + phone + "-" + System.nanoTime();
        user = null;
        user = post("User/User_Login.asmx/Login", "userName", phone, "userPwd", "Yh123456").getAsJsonObject("data");
        SharedPreferenceutils sp = new SharedPreferenceutils(app, "account");
        sp.setUuid(mac);
        sp.setUserId(s("mi_id"));
        sp.setUser(s("mi_name"));
        sp.setUserPhone(phone);
        sp.setEnterpriseId(s("mi_enterprise"));
        sp.setEnterprise(s("mi_enterprise_text"));
        sp.setAffiliateId(s("mi_affiliate"));
        sp.setAffiliate(s("mi_affiliate_text"));
        sp.setMimId(s("mim_id"));
        return user;
    }

    static String s(String field) {
        return user.get(field).getAsString();
    }

    /** Form POST to the server as the logged-in device; the JSON reply. */
    static JsonObject post(String path, String... kv) throws IOException {
        List<String> form = new ArrayList<>(Arrays.asList("mi_mac", mac));
        if (user != null) {
            form.addAll(Arrays.asList("mi_id", s("mi_id")));
        }
        form.addAll(Arrays.asList(kv));
        return TestServer.post(path, form.toArray(new String[0]));
    }

    /**
     * A danger reported on site/vehicle id (type "0" vehicle, "1" site) and carried to state: 0
     * reported, 1 confirmed (htr_way 0, 3 days), 2 rectified. Returns its hdr_id.
     */
    static String danger(String id, String type, int state, String text) throws IOException {
        String hdrId = post(H + "hidden_report", "site_car_id", id, "site_car_type", type, "site_car_text", "黑A·T" + id,
                "inspectionContent_text", "检查项" + id, "hdr_count", text,
                "hdr_picone", "UploadFiles/HiddenDanger/9501-1.png", "hdr_audio", "UploadFiles/Audio/9501.wav").get("id").getAsString();
        if (state >= 1) {
            post(H + "hidden_review_new", "hdr_id", hdrId, "hdr_period", "3", "hdr_level", "801", "htr_way", "0",
                    "affiiliateId", s("mi_affiliate"), "personId", s("mi_id"));
        }
        if (state >= 2) {
            post(H + "hidden_rectificationUpdate", "hdr_id", hdrId, "htr_count", "已整改" + id,
                    "htr_picone", "UploadFiles/HiddenDanger/9503-after-1.png", "htr_audio", "UploadFiles/Audio/9503-after.wav");
        }
        return hdrId;
    }

    static JsonObject row(String hdrId) {
        return TestServer.get().store().find("hidden_dangers", "hdr_id", hdrId);
    }

    /** Answers the camera the screen opened with a photo written to its EXTRA_OUTPUT. */
    /** Taps the photo tile and answers the camera with a photo; returns once the tile's delete mark shows. */
    static void takePhoto(Activity activity, int tile, int delete) throws IOException {
        Screens.click(activity.findViewById(tile));
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 60, 40));
        // the screens ask for a file of their external files folder (FileProvider "external_files")
        Uri uri = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(activity.getExternalFilesDir(null), uri.getLastPathSegment()))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> activity.findViewById(delete).getVisibility() == View.VISIBLE);
    }

    /** Taps submit, then leaves while the upload runs: back closes the progress dialog, back again leaves. */
    static void submitThenBackOut(Activity activity) {
        activity.findViewById(R.id.tv_submit).performClick();
        ShadowDialog.getLatestDialog().onBackPressed();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Holds the voice button down for two seconds: one voice note. */
    static void record(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /** Lays the list out and returns row i's child view id. */
    static View child(RecyclerView list, int i, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }
}
