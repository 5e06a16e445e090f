/*
 * Logs in as the three-check account before each test and drives bus 5201 through the screens of
 * its three daily checks. The stage pick is built anew for each stage because it shows the stage
 * the server reports, and each check screen is built from the intent the previous screen started.
 * The other tests cover restoring a pending photo after the screen and its static file field are
 * lost, marking an in-drive check item from a hidden-danger report's result, and the departure QR
 * code, whose image is decoded back to text.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.DuringDrivingAndAfterReceivingTheVehicleActivity;
import com.dalvebex.activity.HiddenDangerUpdateActivity;
import com.dalvebex.activity.QRCodeActivity;
import com.dalvebex.activity.SafetyInspectionActivity;
import com.dalvebex.activity.SafetyInspectionDetailActivity;
import com.dalvebex.activity.SafetyInspectionDuringDrivingActivity;
import com.dalvebex.activity.SafetyInspectionThreeInspectionsActivity;
import com.dalvebex.bean.SafetyInspectionBean;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The three checks of bus 5201 (enterprise 2480): stage pick, before departure, in drive, return; and the in-drive screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThreeCheckTest {

    /**
     * The car_num field is what the departure QR code must carry in the last test.
     */
    private static final String BUS = "{\"id\":\"5201\",\"type\":\"0\",\"car_num\":\"黑B·K5201\"}";

    @Before
    public void setUp() {
        Inspect.login(Inspect.THREE_CHECK);
    }

    /** The stage pick as the scanner opens it; waits until the server's stage is shown. */
    private static Activity stages(int enabledStage, int disabledStage) {
        Intent i = Inspect.extras(SafetyInspectionThreeInspectionsActivity.class, "0", "1", "1", BUS)
                .putExtra("ci_id", "5201").putExtra("type", "0");
        Activity a = Robolectric.buildActivity(SafetyInspectionThreeInspectionsActivity.class, i).setup().get();
        // The wait needs both buttons in the expected state, so the pick is returned only once it
        // shows the stage asked for.
        TestServer.idleUntil(() -> a.findViewById(enabledStage).isEnabled() && !a.findViewById(disabledStage).isEnabled());
        assertTrue(a.findViewById(enabledStage).isEnabled());
        assertFalse(a.findViewById(disabledStage).isEnabled());
        return a;
    }

    private static void confirmAndSubmit(Activity a) {
        // The confirm radio is ticked before submitting.
        Screens.userClick(a, R.id.radio_confirm);
        Screens.userClick(a, R.id.tv_submit);
    }

    @Test
    public void theThreeChecksOfADay() {
        // At the start of the day only before-departure is open and in-drive is closed.
        Activity pick = stages(R.id.rl_chucheqian, R.id.rl_xingchezhong);
        Screens.userClick(pick, R.id.rl_chucheqian);
        SafetyInspectionActivity before = Robolectric.buildActivity(SafetyInspectionActivity.class,
                Screens.next(pick, SafetyInspectionActivity.class)).setup().get();
        TextView driver = before.findViewById(R.id.jiashirenyuan);
        TestServer.idleUntil(() -> driver.getText().toString().contains("周海波")); // the check list has come
        Screens.userClick(before, R.id.tv_start);
        // Going on duty is reported in a dialog, unlike the return, which shows a toast.
        Inspect.dialog("上班成功");

        // Once on duty, in-drive opens and before-departure closes.
        pick = stages(R.id.rl_xingchezhong, R.id.rl_chucheqian);
        Screens.userClick(pick, R.id.rl_xingchezhong);
        Activity inDrive = Robolectric.buildActivity(DuringDrivingAndAfterReceivingTheVehicleActivity.class,
                Screens.next(pick, DuringDrivingAndAfterReceivingTheVehicleActivity.class)).setup().get();
        confirmAndSubmit(inDrive);
        Inspect.dialog("行车成功");

        // After the in-drive check the return stage opens.
        pick = stages(R.id.rl_chuchehou, R.id.rl_xingchezhong);
        Screens.userClick(pick, R.id.rl_chuchehou);
        Activity back = Robolectric.buildActivity(DuringDrivingAndAfterReceivingTheVehicleActivity.class,
                Screens.next(pick, DuringDrivingAndAfterReceivingTheVehicleActivity.class)).setup().get();
        // The same activity class serves in-drive and return; the button text shows it opened as
        // return.
        assertEquals("收车打卡", ((TextView) back.findViewById(R.id.tv_submit)).getText().toString());
        confirmAndSubmit(back);
        // The return closes its screen, and the toast is read once it is finishing.
        TestServer.idleUntil(back::isFinishing);
        assertEquals("下班成功", Inspect.toast());

        // After the return the pick is back at before-departure, with return closed.
        stages(R.id.rl_chucheqian, R.id.rl_chuchehou);
    }

    private static Activity inDrive() {
        // Opens the in-drive screen directly, with the Vi_id and typess extras it reads besides
        // the scanner's.
        Intent i = Inspect.extras(DuringDrivingAndAfterReceivingTheVehicleActivity.class, "0", "1", "1", BUS)
                .putExtra("Vi_id", "0").putExtra("typess", "0");
        return Robolectric.buildActivity(DuringDrivingAndAfterReceivingTheVehicleActivity.class, i).setup().get();
    }

    @Test
    public void aPhotoTakenWhileTheAppWasEndedFillsItsSlot() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Unlike inDrive(), cc_photograph is "0" here.
        Intent i = Inspect.extras(DuringDrivingAndAfterReceivingTheVehicleActivity.class, "0", "0", "1", BUS)
                .putExtra("Vi_id", "0").putExtra("typess", "0");
        ActivityController<DuringDrivingAndAfterReceivingTheVehicleActivity> c =
                Robolectric.buildActivity(DuringDrivingAndAfterReceivingTheVehicleActivity.class, i).setup();
        Screens.userClick(c.get(), R.id.rl_pic2);
        // The camera's output uri is kept so the picture can be written under that file name after
        // the screen is recreated.
        Uri out = shadowOf(c.get()).getNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bundle saved = new Bundle();
        // State is saved before destroy, as the system keeps it for a process it ends.
        c.pause().stop().saveInstanceState(saved).destroy();
        // With the static field cleared, only the saved bundle can lead the new screen back to the
        // file.
        ReflectionHelpers.setStaticField(DuringDrivingAndAfterReceivingTheVehicleActivity.class, "mfile", null); // the process ends
        Activity again = Robolectric.buildActivity(DuringDrivingAndAfterReceivingTheVehicleActivity.class, i).setup(saved).get();
        try (FileOutputStream o = new FileOutputStream(new File(again.getExternalFilesDir(null), out.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // The new instance never started a camera of its own, so the result is delivered straight
        // to it with request code 3.
        shadowOf(again).callOnActivityResult(3, Activity.RESULT_OK, null);
        TestServer.idleUntil(() -> again.findViewById(R.id.img_delete2).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, again.findViewById(R.id.img_delete2).getVisibility());
    }

    @Test
    public void aDangerFoundInDriveIsMarkedWhenReported() {
        Activity a = inDrive();
        // Deny on the in-drive screen opens its check list.
        Screens.userClick(a, R.id.radio_deny);
        Activity check = Robolectric.buildActivity(SafetyInspectionDuringDrivingActivity.class,
                Screens.next(a, SafetyInspectionDuringDrivingActivity.class)).setup().get();
        ExpandableListView items = check.findViewById(R.id.expandableListView);
        TestServer.idleUntil(() -> items.getExpandableListAdapter().getGroupCount() > 0);
        // The first deny radio in the expanded list opens the hidden-danger report.
        Screens.userClick(items.findViewById(R.id.radio_deny));
        Intent report = Screens.next(check, HiddenDangerUpdateActivity.class);
        // The check must still be open to receive the report's result.
        assertFalse("the check closed before the report came back", check.isFinishing());
        // The report's answer: result code 1 with the new danger's hdr_id and its check item and
        // content ids.
        shadowOf(check).receiveResult(report, 1, new Intent().putExtra("hdr_id", "96001")
                .putExtra("checkItems_id", "801").putExtra("inspectionContent_id", "8011"));
        // The first item of the first group is the one reported; it is marked checked "1" and
        // keeps the hdr_id.
        SafetyInspectionBean.DataDTO.ContentDTO tyres = (SafetyInspectionBean.DataDTO.ContentDTO) items.getExpandableListAdapter().getChild(0, 0);
        assertEquals("1", tyres.getCheck());
        assertEquals("96001", tyres.getHdr_id());
    }

    @Test
    public void theDepartureQrAndTheMorningCheckFromTheInDriveScreen() {
        Activity a = inDrive();
        // The QR entry appears only after the server answer, which shows that enterprise 2480
        // verifies departures.
        TestServer.idleUntil(() -> a.findViewById(R.id.ll_qrcode).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_qrcode).getVisibility()); // 2480 verifies departures
        Screens.userClick(a, R.id.ll_check);
        Activity detail = Robolectric.buildActivity(SafetyInspectionDetailActivity.class,
                Screens.next(a, SafetyInspectionDetailActivity.class)).setup().get();
        ExpandableListView items = detail.findViewById(R.id.expandableListView);
        // The morning check detail comes from the server with two groups.
        TestServer.idleUntil(() -> items.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(2, items.getExpandableListAdapter().getGroupCount());

        Screens.userClick(a, R.id.ll_qrcode);
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, Screens.next(a, QRCodeActivity.class)).setup().get();
        ImageView code = qr.findViewById(R.id.img_qrcode);
        TestServer.idleUntil(() -> code.getDrawable() != null);
        // The shown bitmap is decoded back to text with a fresh ZXingView.
        String text = new ZXingView(qr).decodeFrame(((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap());
        // The decoded text is the failure message, so a mismatch shows what the code holds.
        assertTrue(text, text.contains("\"id\":\"5201\"") && text.contains("黑B·K5201"));
    }
}
