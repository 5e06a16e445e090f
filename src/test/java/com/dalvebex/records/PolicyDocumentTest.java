/*
 * Robolectric tests download policy PDFs from the stub server and render them in PDFView.
 * PeopleVehicleInformationShareActivity keeps a copy named fileName plus ext in external files,
 * shares it through a chooser with a FileProvider Uri, and deletes it on leaving.
 * PdfPreviewActivity keeps its copy under pdf/ and does not keep a file that cannot be rendered as
 * a PDF, reporting a load failure instead.
 */
package com.dalvebex.records;

import static com.dalvebex.Screens.userClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.PdfPreviewActivity;
import com.dalvebex.activity.PeopleVehicleInformationShareActivity;
import com.dalvebex.server.Store;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A policy document (PDF of the server) downloaded, shown and shared. */
@RunWith(RobolectricTestRunner.class)
public class PolicyDocumentTest {

    /**
     * Grants the storage permissions up front, since both screens write the downloaded copy to
     * storage.
     */
    @Before
    public void setUp() {
        TestServer.get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Counts the children two levels below PDFView's first child. The tests take that count as the
     * number of pages rendered.
     */
    private static int pages(PDFView view) {
        return ((ViewGroup) ((ViewGroup) view.getChildAt(0)).getChildAt(0)).getChildCount();
    }

    @Test
    public void policyShownSharedAndDroppedOnLeaving() {
        // The policyFile path of insurance record 8101 is made into a full stub-server URL by
        // TestServer.url.
        String policy = Store.str(Records.store().find("insurance_records", "id", "8101"), "policyFile");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeopleVehicleInformationShareActivity.class)
                .putExtra("fileName", "交强险保单").putExtra("path", TestServer.url(policy)).putExtra("ext", ".pdf");
        PeopleVehicleInformationShareActivity a = Robolectric.buildActivity(PeopleVehicleInformationShareActivity.class, open).setup().get();
        PDFView pdf = a.findViewById(R.id.pdfView);
        TestServer.idleUntil(() -> pages(pdf) > 0);
        assertEquals(1, pages(pdf));
        assertEquals("交强险保单", Screens.text(a, R.id.tv_title));
        // The local copy is named fileName followed by the ext extra.
        File copy = new File(a.getExternalFilesDir(null), "交强险保单.pdf");
        assertTrue(copy.isFile());

        userClick(a, R.id.btn_right); // 分享
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND whose EXTRA_STREAM is a content Uri of the app's file
        // provider, not a raw file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dalvebex.anyunbao.fileprovider", stream.getAuthority());

        // Leaving through btn_left finishes the screen and deletes the local copy.
        userClick(a, R.id.btn_left);
        assertTrue(a.isFinishing());
        assertFalse(copy.exists());
    }

    @Test
    public void pdfPreviewShowsTheDocumentAndDropsAFileThatIsNoPdf() {
        // Here fileName already ends in .pdf and there is no ext extra. The copy lands in a pdf/
        // subdirectory.
        String policy = Store.str(Records.store().find("insurance_records", "id", "8102"), "policyFile");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdfPreviewActivity.class)
                .putExtra("fileName", "承运人责任险.pdf").putExtra("path", TestServer.url(policy));
        PdfPreviewActivity a = Robolectric.buildActivity(PdfPreviewActivity.class, open).setup().get();
        PDFView pdf = a.findViewById(R.id.pdfView);
        TestServer.idleUntil(() -> pages(pdf) > 0);
        assertEquals(1, pages(pdf));
        assertTrue(new File(a.getExternalFilesDir(null), "pdf/承运人责任险.pdf").isFile());

        // a picture under a .pdf name: the page cannot be shown, the copy is dropped
        Intent picture = new Intent(RuntimeEnvironment.getApplication(), PdfPreviewActivity.class)
                .putExtra("fileName", "行驶证.pdf").putExtra("path", TestServer.url("UploadFiles/CertificateImage/5101-5-0.png"));
        PdfPreviewActivity b = Robolectric.buildActivity(PdfPreviewActivity.class, picture).setup().get();
        TestServer.idleUntil(() -> "文件加载失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("文件加载失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(b.getExternalFilesDir(null), "pdf/行驶证.pdf").exists());
    }
}
