/*
 * Robolectric tests drive the qualification certificate form against the in-process TestServer,
 * logged in as the CERTIFICATE seed account (43103). Each step captures the intent a screen
 * starts, through next or getNextStartedActivityForResult, and builds the following activity from
 * it by hand, so navigation is replayed screen by screen. Photos are real JPEG files written by
 * picture and passed to the form through faked activity results. The tests check the outcome
 * through the latest toast, the server Store's certificate record, the uploaded files and the
 * count of add_certificate requests.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.next;
import static com.dalvebex.Screens.text;
import static com.dalvebex.Screens.userClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.CertificateActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.SettingActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Adding and editing a qualification certificate (Settings rl_certificate and the row's 修改). */
@RunWith(RobolectricTestRunner.class)
public class CertificateTest {

    /**
     * Runs before each test: fetches the shared stub server before any screen sends a request, and
     * reports external storage as mounted for the photo steps, which write into
     * getExternalFilesDir.
     */
    @Before
    public void setUp() {
        TestServer.get();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Writes a real 64x40 JPEG at quality 90 into the activity's external files directory and
     * returns the file. The try-with-resources block closes the stream before the file is handed
     * on, so the app reads a complete image.
     */
    private static File picture(Activity a, String name) throws Exception {
        File f = new File(a.getExternalFilesDir(null), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /** 相册: the EasyPhotos album gets the picture from the system picker; its result goes back to the form. */
    private static void fromAlbum(CertificateActivity a, int slot, String name) throws Exception {
        // Tapping the slot opens a chooser dialog. dialogWith finds it by its tv_location view
        // even when a progress dialog was shown after it.
        userClick(a, slot);
        userClick(Records.dialogWith(R.id.tv_location).findViewById(R.id.tv_location));
        // The album is started for a result. The test checks its target class and then builds
        // EasyPhotosActivity from that very intent.
        ShadowActivity.IntentForResult album = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(EasyPhotosActivity.class.getName(), album.intent.getComponent().getClassName());
        EasyPhotosActivity photos = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        // EasyPhotos in turn asks the system picker for a result, which is faked with a file Uri
        // of a freshly written picture.
        ShadowActivity.IntentForResult system = shadowOf(photos).getNextStartedActivityForResult();
        shadowOf(photos).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(a, name))));
        // Waits for EasyPhotos to finish itself, then hands its result code and intent to the form
        // as Android would. Without this the form never receives the photo.
        TestServer.idleUntil(photos::isFinishing);
        shadowOf(a).receiveResult(album.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        TestServer.settle(1000); // compression
    }

    /**
     * Adds a certificate with an album front and a camera back, then edits it and checks that a
     * new front photo replaces the stored one.
     */
    @Test
    public void certificateAddedThenItsFrontReplaced() throws Exception {
        MainActivity main = Records.mine(Records.CERTIFICATE);
        userClick(main, R.id.tv_setting);
        // Settings is kept as an ActivityController so that pause().resume() can later bring the
        // screen back and reload its list.
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup();
        userClick(settings.get(), R.id.rl_certificate);
        CertificateActivity a = Robolectric.buildActivity(CertificateActivity.class, next(settings.get(), CertificateActivity.class)).setup().get();
        ((EditText) a.findViewById(R.id.et_sign)).setText("哈尔滨市道路运输管理局");
        ((EditText) a.findViewById(R.id.et_card)).setText("230102198803041226");
        userClick(a, R.id.tv_time);
        DatePickerDialog date = Records.dialog(DatePickerDialog.class);
        // DatePicker months are zero-based: updateDate(2030, 5, 30) selects June, so the field
        // shows 2030-06-30.
        date.updateDate(2030, 5, 30);
        userClick(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2030-06-30", text(a, R.id.tv_time));
        fromAlbum(a, R.id.img_just, "front.jpg");
        // 拍照 for the back: the system camera writes the photo
        userClick(a, R.id.img_back);
        userClick(Records.dialogWith(R.id.tv_camera).findViewById(R.id.tv_camera));
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera result carries no data intent, so the photo must already exist where the form
        // asked for it. The file is written under the last path segment of EXTRA_OUTPUT in the
        // external files directory.
        picture(a, ((Uri) shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestServer.settle(1000);

        userClick(a, R.id.tv_submit);
        TestServer.idleUntil(a::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Finds the new record by pc_user 43103, the CERTIFICATE account. Both image paths under
        // /oss/certificates/ show that both photos were uploaded, and the date is stored with a
        // midnight time.
        JsonObject added = Records.store().find("certificates", "pc_user", "43103");
        String front = Store.str(added, "or_image");
        assertTrue(front, front.contains("/oss/certificates/"));
        assertTrue(Store.str(added, "or_image_back").contains("/oss/certificates/"));
        assertEquals("2030-06-30T00:00:00", Store.str(added, "cvalidity"));

        // back in the settings: the row's 修改 opens the form filled in; a new front photo is uploaded
        settings.pause().resume();
        ListView list = settings.get().findViewById(R.id.listView);
        // Waits until the reloaded list holds exactly one row, the certificate just added.
        TestServer.idleUntil(() -> list.getAdapter().getCount() == 1);
        // getView binds the first row, and withText finds its 修改 view by its exact text.
        userClick(Records.withText(list.getAdapter().getView(0, null, list), "修改"));
        CertificateActivity edit = Robolectric.buildActivity(CertificateActivity.class, next(settings.get(), CertificateActivity.class)).setup().get();
        assertEquals("230102198803041226", text(edit, R.id.et_card));
        assertEquals("2030-06-30", text(edit, R.id.tv_time));
        fromAlbum(edit, R.id.img_just, "front2.jpg");
        userClick(edit, R.id.tv_submit);
        TestServer.idleUntil(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // added is the object found after the first submit. The test expects the edit's new front
        // path to show up in it and to differ from the first.
        String replaced = Store.str(added, "or_image");
        assertNotEquals(front, replaced);
        // The stored file is looked up by the path from oss/certificates/ onward, without the URL
        // prefix before it.
        assertNotNull(Records.store().file(replaced.substring(replaced.indexOf("oss/certificates/"))));
    }

    /**
     * Submits after each fix and checks the toast that names the next missing field, in this
     * order: issuing authority, a valid ID number, validity date and front photo.
     */
    @Test
    public void formRefusesWhatTheCodeChecks() {
        MainActivity main = Records.mine(Records.CERTIFICATE);
        userClick(main, R.id.tv_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next(main, SettingActivity.class)).setup().get();
        userClick(settings, R.id.rl_certificate);
        CertificateActivity a = Robolectric.buildActivity(CertificateActivity.class, next(settings, CertificateActivity.class)).setup().get();
        // Baseline count of add_certificate requests. After the refusals and a settle, the count
        // must be unchanged.
        int sent = TestServer.count("add_certificate");
        userClick(a, R.id.tv_submit);
        assertEquals("请输入发证机关", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_sign)).setText("哈尔滨市道路运输管理局");
        ((EditText) a.findViewById(R.id.et_card)).setText("230102198803041227"); // wrong check digit
        userClick(a, R.id.tv_submit);
        assertEquals("身份证号码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_card)).setText("230102198803041226");
        userClick(a, R.id.tv_submit);
        assertEquals("请选择证件有效期", ShadowToast.getTextOfLatestToast());
        ((android.widget.TextView) a.findViewById(R.id.tv_time)).setText("2030-06-30");
        userClick(a, R.id.tv_submit);
        assertEquals("请上传证件正面照", ShadowToast.getTextOfLatestToast());
        TestServer.settle(1000);
        assertEquals(sent, TestServer.count("add_certificate"));
    }
}
