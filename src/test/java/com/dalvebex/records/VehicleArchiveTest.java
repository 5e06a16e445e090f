/*
 * Covers the vehicle archive opened from the home tab, against TestServer. cars() logs in as the
 * ARCHIVE user and opens the car list, and row() finds a car's row by plate so a test can click
 * that row's buttons. One test goes from a car's basic tab to its documents tab, checks two stored
 * photos of one document type, supplies a third through a faked camera capture and saves. The
 * other opens the insurance panel for two cars, then the maintenance list and one record's detail.
 * Each new screen is built by hand from the intent the previous click recorded.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.frames;
import static com.dalvebex.Screens.next;
import static com.dalvebex.Screens.text;
import static com.dalvebex.Screens.userClick;
import static com.dalvebex.records.Records.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.PeopleVehicleInformationBasicActivity;
import com.dalvebex.activity.PeopleVehicleInformationCarActivity;
import com.dalvebex.activity.PeopleVehicleInformationRepairActivity;
import com.dalvebex.activity.PeopleVehicleInformationRepairDetailedActivity;
import com.dalvebex.bean.PeopleVehicleInformationCarBean;
import com.dalvebex.server.Store;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The vehicle archive: Home ll_accident_record, a car's basic data and documents, insurance and maintenance. */
@RunWith(RobolectricTestRunner.class)
public class VehicleArchiveTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Reports external storage as mounted, so the camera step below can write into
        // getExternalFilesDir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Logs in and opens the car list from the home tab; waits for its rows. */
    private static PeopleVehicleInformationCarActivity cars() {
        MainActivity main = Records.main(Records.ARCHIVE);
        userClick(main, R.id.ll_accident_record);
        PeopleVehicleInformationCarActivity cars = Robolectric.buildActivity(PeopleVehicleInformationCarActivity.class,
                next(main, PeopleVehicleInformationCarActivity.class)).setup().get();
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        // Polls rendered children rather than the adapter count, so the rows are laid out before
        // row() looks for view holders.
        frames(() -> list.getChildCount() > 2);
        return cars;
    }

    /** The row of the car list showing this plate, scrolled into sight. */
    private static View row(RecyclerView list, String plate) {
        // Searches the adapter's data instead of the visible children, because the wanted row may
        // be off screen. The cast assumes the adapter holds
        // PeopleVehicleInformationCarBean.DataDTO items.
        List<?> cars = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < cars.size(); i++) {
            if (((PeopleVehicleInformationCarBean.DataDTO) cars.get(i)).getCi_number().equals(plate)) {
                // Copies the index into an effectively final local so the lambda below can capture
                // it.
                int position = i;
                list.scrollToPosition(position);
                // A scroll only takes effect after a layout pass, and
                // findViewHolderForAdapterPosition returns null until the position is bound, so
                // frames are run until it isn't null.
                frames(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // Fails with the plate in the message instead of an unclear null error later.
        throw new AssertionError(plate + " is not listed");
    }

    @Test
    public void basicTabThenOperatingPermitPhotoAdded() throws Exception {
        PeopleVehicleInformationCarActivity cars = cars();
        // A hidden empty view confirms the list received cars.
        assertEquals(View.GONE, cars.findViewById(R.id.tv_empty).getVisibility());
        userClick(row(cars.findViewById(R.id.recyclerView), "黑A·X5104").findViewById(R.id.tv_basic));
        PeopleVehicleInformationBasicActivity a = Robolectric.buildActivity(PeopleVehicleInformationBasicActivity.class,
                next(cars, PeopleVehicleInformationBasicActivity.class)).setup().get();
        // The basic screen gets the car id as the "ci_id" extra; plate 黑A·X5104 maps to id 5104 in
        // the seed data.
        assertEquals("5104", a.getIntent().getStringExtra("ci_id"));
        // Fragment 0 is the basic tab. Fragment 1, the documents tab, is reached only after
        // tv_start is clicked below.
        View basic = a.getSupportFragmentManager().getFragments().get(0).getView();
        // The fields fill from an asynchronous request, so a non-empty plate number marks the data
        // as arrived.
        TestServer.idleUntil(() -> text(basic, R.id.tv_chepaihao).length() > 0);
        assertEquals("中型厢式货车", text(basic, R.id.tv_cheliangleixing));
        assertEquals("黑A·X5104", text(basic, R.id.tv_chepaihao));
        assertEquals("230100015104", text(basic, R.id.tv_chelilangshibiema));
        assertEquals("出车中", text(basic, R.id.tv_cheliangzhuangtai)); // on duty (seed record 9002)
        assertEquals("王立新", text(basic, R.id.tv_zerenren));

        userClick(basic.findViewById(R.id.tv_start)); // 下一步: the documents tab
        View docs = a.getSupportFragmentManager().getFragments().get(1).getView();
        userClick(docs.findViewById(R.id.ll_xuanzekuang));
        pick("营运证"); // two of its three photos are stored
        TestServer.idleUntil(() -> "查询成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the query, slot 2's camera placeholder is gone because a stored photo fills it,
        // while slot 3 still offers the camera.
        assertEquals(View.GONE, docs.findViewById(R.id.img_pic_camera2).getVisibility());
        assertEquals(View.VISIBLE, docs.findViewById(R.id.img_pic_camera3).getVisibility());
        Records.storedPhotoShownAndPreviewed(a, docs, "UploadFiles/CertificateImage/5104-7-0.png");

        // the third slot: the system camera writes the photo, it is compressed into the slot
        userClick(docs.findViewById(R.id.tv_paishezhaopian3));
        // The capture is started for a result; its EXTRA_OUTPUT Uri names where the camera would
        // write the photo.
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs, so the test writes a 64×48 JPEG itself, under the Uri's last path
        // segment inside the app's external files directory.
        try (FileOutputStream o = new FileOutputStream(new File(a.getExternalFilesDir(null), out.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // RESULT_OK comes with null data, so the app must read the photo from its own output file,
        // not from the result intent.
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Slot 3's placeholder disappearing shows the compressed photo was put into the slot.
        TestServer.idleUntil(() -> docs.findViewById(R.id.img_pic_camera3).getVisibility() == View.GONE);

        // 保存: the new photo fills the third slot, the stored two stay
        userClick(docs.findViewById(R.id.tv_start));
        // Saving uploads and then finishes the screen; waiting on isFinishing covers both steps.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The store row for dataId 5104 and type 7 holds the imgPath array: the two stored paths
        // keep indices 0 and 1, and the upload lands at index 2.
        JsonArray paths = Records.store().find("certificate_images", x -> Store.str(x, "dataId").equals("5104")
                && Store.str(x, "certificateImageType").equals("7")).getAsJsonArray("imgPath");
        assertEquals("UploadFiles/CertificateImage/5104-7-0.png", paths.get(0).getAsString());
        assertEquals("UploadFiles/CertificateImage/5104-7-1.png", paths.get(1).getAsString());
        assertTrue(paths.get(2).getAsString().contains("/oss/hiddendanger/"));
    }

    @Test
    public void insuranceRecordsAndMaintenanceListAndDetail() {
        PeopleVehicleInformationCarActivity cars = cars();
        RecyclerView list = cars.findViewById(R.id.recyclerView);
        userClick(row(list, "黑A·X5101").findViewById(R.id.tv_policy));
        // Insurance records open as a panel on the same activity, not as a new screen, so
        // visibility is polled here.
        TestServer.idleUntil(() -> cars.findViewById(R.id.ll_policy).getVisibility() == View.VISIBLE);
        // The title joins the plate with the record count, here 3.
        assertEquals("黑A·X5101 保险记录（3）", text(cars, R.id.tv_policy_title));
        RecyclerView policies = cars.findViewById(R.id.recyclerView_policy);
        assertEquals(3, policies.getAdapter().getItemCount());
        assertEquals("交强险", text(Records.item(policies, 0), R.id.tv_responsibility));
        assertEquals("2025-06-30", text(Records.item(policies, 0), R.id.tv_car_expirydate));
        assertEquals("商业险", text(Records.item(policies, 2), R.id.tv_responsibility));
        userClick(cars, R.id.tv_policy_close);
        // The panel is closed first. Car 黑A·X5103 has no policies, so the app answers with a toast
        // instead of the panel.
        userClick(row(list, "黑A·X5103").findViewById(R.id.tv_policy));
        TestServer.idleUntil(() -> "暂无保险记录".equals(ShadowToast.getTextOfLatestToast()));

        userClick(row(list, "黑A·X5101").findViewById(R.id.tv_repair));
        PeopleVehicleInformationRepairActivity repairs = Robolectric.buildActivity(PeopleVehicleInformationRepairActivity.class,
                next(cars, PeopleVehicleInformationRepairActivity.class)).setup().get();
        RecyclerView records = repairs.findViewById(R.id.recyclerView);
        // The two maintenance records are awaited as rendered rows; row 0 must be the newer one.
        frames(() -> records.getChildCount() == 2);
        assertEquals("2024-06-20", text(records.getChildAt(0), R.id.tv_car_models)); // latest first
        assertEquals("更换机油及三滤", text(records.getChildAt(1), R.id.tv_car_model));
        // The first row's info area opens the detail of the 2024-06-20 record.
        userClick(records.getChildAt(0).findViewById(R.id.rl_weixiuxinxi));
        PeopleVehicleInformationRepairDetailedActivity detail = Robolectric.buildActivity(
                PeopleVehicleInformationRepairDetailedActivity.class,
                next(repairs, PeopleVehicleInformationRepairDetailedActivity.class)).setup().get();
        // The detail fills asynchronously. Its ids are named after vehicle fields, but they hold
        // the repair record's values, which are checked by value.
        TestServer.idleUntil(() -> text(detail, R.id.tv_cheliangleixing).length() > 0);
        assertEquals("孙国庆", text(detail, R.id.tv_cheliangleixing));
        assertEquals("2024-06-20", text(detail, R.id.tv_hangyezhongwen));
        assertEquals("制动系统检修", text(detail, R.id.tv_cheliangzhuangtai));
        assertEquals("2024-09-18", text(detail, R.id.tv_chelilangshibiema));
    }
}
