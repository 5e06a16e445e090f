/*
 * Robolectric tests open the personal archive of the ARCHIVE seed account (43100) from the mine
 * tab. They check the info tab against seed data, then use the documents tab: choosing a
 * certificate type loads its stored photos or shows camera placeholders. A photo can be taken with
 * the app's CameraActivity on a shadow camera, previewed and saved. A save uploads the photo and
 * writes a certificate_images record. The final check is on that Store record and the stored file.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.next;
import static com.dalvebex.Screens.text;
import static com.dalvebex.Screens.userClick;
import static com.dalvebex.records.Records.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bm.library.PhotoView;
import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.PeopleVehicleInformationActivity;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.server.Store;
import com.dalvebex.utils.zhengjianzhao.CameraActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The personal archive: Mine rl_user_archives, its info tab and its documents tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonalArchiveTest {

    /**
     * Registers camera 0 as back-facing in ShadowCamera so CameraActivity has a back camera to
     * open.
     */
    @Before
    public void setUp() {
        TestServer.get();
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    /** Opens the archive from the mine tab; returns its two tab fragments' views once the info tab is filled. */
    private static List<Fragment> archive(String phone) {
        MainActivity main = Records.mine(phone);
        userClick(main, R.id.rl_user_archives);
        PeopleVehicleInformationActivity a = Robolectric.buildActivity(PeopleVehicleInformationActivity.class,
                next(main, PeopleVehicleInformationActivity.class)).setup().get();
        // The activity's fragment manager holds the tab fragments. The first tab is the info tab.
        List<Fragment> tabs = a.getSupportFragmentManager().getFragments();
        // A non-empty tv_cheliangleixing is taken as the sign that the info tab's reply has been
        // shown.
        TestServer.idleUntil(() -> text(tabs.get(0).getView(), R.id.tv_cheliangleixing).length() > 0);
        return tabs;
    }

    @Test
    public void infoTabThenIdCardPhotoTakenPreviewedAndSaved() throws Exception {
        List<Fragment> tabs = archive(Records.ARCHIVE);
        View info = tabs.get(0).getView();
        // Each expected value is a field of the seed account shown in that view. The view ids do
        // not follow what they hold.
        assertEquals("陈立军", text(info, R.id.tv_cheliangleixing));
        assertEquals("高中", text(info, R.id.tv_bumen));
        assertEquals("39", text(info, R.id.tv_hangyezhongwen));
        assertEquals("男", text(info, R.id.tv_cheliangmingcheng));
        assertEquals("A1", text(info, R.id.tv_chelilangshibiema));
        assertEquals("龙江安达运输有限公司", text(info, R.id.tv_lianxirendianhua));
        assertEquals("持证上岗", text(info, R.id.tv_zerenren));
        assertEquals("黑A·X5101", text(info, R.id.tv_chepaihaoyi));

        userClick(info.findViewById(R.id.tv_start)); // 下一步: the documents tab
        PeopleVehicleInformationActivity a = (PeopleVehicleInformationActivity) tabs.get(0).getActivity();
        // After 下一步 the manager holds both tabs, and the documents tab at index 1 is the visible
        // one.
        assertEquals(2, a.getSupportFragmentManager().getFragments().size());
        View docs = a.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(a.getSupportFragmentManager().getFragments().get(1).isVisible());

        // the driving licence has both photos stored
        userClick(docs.findViewById(R.id.ll_xuanzekuang));
        pick("驾驶证");
        // The 查询成功 toast marks the reply for the chosen type. Both placeholders are gone because
        // this account has both driving-licence photos stored.
        TestServer.idleUntil(() -> "查询成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, docs.findViewById(R.id.img_pic_camera1).getVisibility());
        assertEquals(View.GONE, docs.findViewById(R.id.img_pic_camera2).getVisibility());
        Records.storedPhotoShownAndPreviewed(a, docs, "UploadFiles/CertificateImage/43100-1-0.png");

        // the ID card has none: the camera placeholders come back
        userClick(docs.findViewById(R.id.ll_xuanzekuang));
        pick("身份证");
        // With no stored photos the reply toasts 当前无证件图片. 预览 then refuses with the same toast,
        // because there is nothing to show.
        TestServer.idleUntil(() -> "当前无证件图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, docs.findViewById(R.id.img_pic_camera1).getVisibility());
        userClick(docs.findViewById(R.id.tv_yulanzhaopian));
        assertEquals("当前无证件图片", ShadowToast.getTextOfLatestToast());

        // the certificate camera takes the front; it comes back compressed into slot 1
        userClick(docs.findViewById(R.id.tv_paishezhaopian));
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        // The certificate camera is started for a result with request code 17. The test builds
        // CameraActivity from the same intent.
        assertEquals(17, shot.requestCode);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        // The opened Camera is kept in CameraActivity's private field camera, read here by
        // reflection so a preview frame can be fed to it.
        Field f = CameraActivity.class.getDeclaredField("camera");
        f.setAccessible(true);
        Camera device = (Camera) f.get(camera);
        Camera.Size size = device.getParameters().getPreviewSize();
        // width*height*3/2 bytes is the size of one 12-bit-per-pixel YUV 4:2:0 frame; a 640x480
        // preview gives 460800 bytes. The shutter needs such a frame to produce a photo.
        shadowOf(device).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        userClick(camera, R.id.btn_zhengjian_shutter);
        assertTrue(camera.isFinishing());
        // The photo comes back through the activity result. Slot 1 then shows it and its camera
        // placeholder is hidden.
        TestServer.idleUntil(() -> docs.findViewById(R.id.img_pic_camera1).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, docs.findViewById(R.id.img_pic1).getVisibility());

        // 预览: the picture full screen; a tap closes it
        userClick(docs.findViewById(R.id.tv_yulanzhaopian));
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, next(a, PicPreviewActivity.class)).setup().get();
        // A freshly taken photo is previewed from its local file under the external files
        // directory, not from a server URL.
        assertTrue(preview.getIntent().getStringExtra("path").startsWith(a.getExternalFilesDir(null).getPath()));
        PhotoView picture = preview.findViewById(R.id.imgView);
        TestServer.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
        userClick(picture);
        assertTrue(preview.isFinishing());

        // 保存: uploaded to the object storage, saved for the ID card, the archive closes
        userClick(docs.findViewById(R.id.tv_start));
        TestServer.idleUntil(a::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Finds the record for 43100 with certificateImageType 0, the type picked here as 身份证.
        JsonObject saved = Records.store().find("certificate_images", x -> Store.str(x, "dataId").equals("43100")
                && Store.str(x, "certificateImageType").equals("0"));
        JsonArray paths = saved.getAsJsonArray("imgPath");
        String front = paths.get(0).getAsString();
        // The first path is the uploaded front and its file exists in the store. The second is
        // empty because no back photo was taken.
        assertTrue(front, front.contains("/oss/hiddendanger/"));
        assertNotNull(Records.store().file(front.substring(front.indexOf("oss/"))));
        assertEquals("", paths.get(1).getAsString());
    }

    /**
     * Taking a photo before choosing a type is refused on the device. Saving a type with no photos
     * still sends NewUploadCertificateImage, but the screen stays open and no type 3 record is
     * written.
     */
    @Test
    public void savingATypeWithoutAnyPhotoIsRefused() {
        List<Fragment> tabs = archive(Records.ARCHIVE);
        PeopleVehicleInformationActivity a = (PeopleVehicleInformationActivity) tabs.get(0).getActivity();
        userClick(a, R.id.rl_zhengjianzhaopian);
        View docs = a.getSupportFragmentManager().getFragments().get(1).getView();
        userClick(docs.findViewById(R.id.tv_paishezhaopian));
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        userClick(docs.findViewById(R.id.ll_xuanzekuang));
        pick("其他证件照片");
        TestServer.idleUntil(() -> "当前无证件图片".equals(ShadowToast.getTextOfLatestToast()));
        // Baseline request count. The wait then proves the save request actually went out.
        int before = TestServer.count("NewUploadCertificateImage");
        userClick(docs.findViewById(R.id.tv_start));
        TestServer.idleUntil(() -> TestServer.count("NewUploadCertificateImage") > before);
        TestServer.settle(1000);
        assertFalse(a.isFinishing());
        assertEquals(null, Records.store().find("certificate_images", x -> Store.str(x, "dataId").equals("43100")
                && Store.str(x, "certificateImageType").equals("3")));
    }
}
