/*
 * Downloads a document named by the launching intent, displays it as a PDF and lets the user share
 * it or close it. initView reads fileName, path and ext, builds the handler and then calls
 * downloadFile. downloadFile asks for storage permissions and either shows a matching file already
 * in the pdf folder or calls downFile. downFile's callbacks post message 0 (file ready) or message
 * 1 (failure) to the handler, which displays the file or shows an error toast. The handler stores
 * the shown file's path in filefx, and the share and close buttons read it. initHandler must run
 * before any download starts, because the download callbacks post to handler.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.utils.DownloadUtil;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.view.SuperFileView;

import java.io.File;
import java.util.List;

public class PeopleVehicleInformationShareActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {
    private Context context = this;
    @BindView(R.id.fl)
    FrameLayout frameLayout;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_right)
    TextView btn_right;
    private ProgressDialog progressDialog;

    /**
     * Blank until initView copies the "fileName", "path" and "ext" extras in; path is the download
     * URL passed to DownloadUtil.
     */
    private String fileName = "";
    private String path = "";
    private String ext = "";
    private Handler handler;
    @BindView(R.id.mSuperFileView)
    SuperFileView mSuperFileView;
    /**
     * Absolute path of the last downloaded file; null until message 0 is handled, which makes both
     * share and delete-on-close do nothing.
     */
    private String filefx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(context);

        fileName = getIntent().getStringExtra("fileName");
        path = getIntent().getStringExtra("path");
        ext = getIntent().getStringExtra("ext");
        tv_title.setText(fileName);
        initHandler();
        downloadFile();
    }

    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Message 0 carries the directory and the file name in its Bundle, and the
                    // full path is rebuilt as directory + "/" + name.
                    case 0:
                        Bundle bundle = msg.getData();
                        String filePath = bundle.getString("filePath");
                        String fileName = bundle.getString("fileName");
                        File file = new File(filePath + "/" + fileName);
                        filefx=file.toString();
                        Uri.fromFile(file);
                        displayFromFile(file);
                        // The progress dialog was shown by downFile and is closed on both the
                        // success path and the failure path (case 1).
                        progressDialog.dismiss();
                        break;
                    case 1:
                        progressDialog.dismiss();
                        ToastUtil.initToast(context, "文件加载失败，请重试");
                        break;
                }
            }
        };
    }

    private void downloadFile() {
        // Acp requests read and write storage access; only onGranted goes on to look for or
        // download the file, and onDenied just shows a toast.
        Acp.getInstance(context).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                // The pdf subfolder of the app's external files directory serves as the local
                // cache that is searched before downloading.
                File baseDirPath = new File(getExternalFilesDir(null) + "/pdf");
                if (!baseDirPath.exists()) {
                    baseDirPath.mkdirs();
                }
                File[] files = baseDirPath.listFiles();
                // An empty cache folder goes straight to downloading; the saved name is fileName
                // followed by ext.
                if (files.length == 0) {
                    downFile(fileName + ext, path);
                } else {
                    for (File file : files) {
                        if (file.isFile()) {
                            // A cached file must match fileName exactly; on the first match it is
                            // shown and the download is skipped.
                            if (file.getName().equals(fileName)) {
                                displayFromFile(file);
                                return;
                            }
                        }
                    }
                    // Reached when no file in the folder matched, so the document is downloaded.
                    downFile(fileName + ext, path);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtil.initToast(context, "请允许app访问文件");
            }
        });
    }

    private void displayFromFile(File file) {
        // Opens on page 0 with a scroll handle and 10 units of spacing between pages, and routes
        // page change, load and page error events back to this activity.
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10)
                .onPageError(this)
                .load();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_vehicle_information_share;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    /**
     * The fileName parameter shadows the field and already includes the extension, and filePath is
     * the remote URL; the file is saved directly in the external files directory, not in its pdf
     * subfolder.
     */
    private void downFile(final String fileName, final String filePath) {
        progressDialog.show();
        // pathname is sent back in the message, so the handler rebuilds exactly the directory this
        // download wrote to.
        String pathname = getExternalFilesDir(null).getAbsolutePath();
        DownloadUtil.get().download(filePath, pathname, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("filePath", pathname);
                bundle.putString("fileName", fileName);
                message.setData(bundle);
                message.what = 0;
                // The Handler delivers the message to its own thread, so the PDF view is updated
                // there and not inside the download callback.
                handler.sendMessage(message);

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadFailed(Exception e) {
                // Message 1 carries no data; the handler only closes the dialog and shows a
                // failure toast.
                handler.sendEmptyMessage(1);
            }
        });

    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // Closing by this button stops the SuperFileView and deletes the downloaded file
                // before finishing.
                mSuperFileView.onStopDisplay();
                // nothing to delete until a download has finished
                if (filefx != null) {
                    File file=new File(filefx);
                    file.delete();
                }
                finish();
                break;
            case R.id.btn_right:
                // Passes the path of the file on display; shareFile returns without doing anything
                // when no download has finished yet.
                shareFile(context, filefx);
                break;
        }
    }

    private void shareFile(Context context, String filefx) {
        if (filefx == null) {
            return;
        }
        File file = new File(filefx);
        // Nothing is shared if the file has already been deleted.
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, file URIs can't be passed to other apps, so a FileProvider
                // content URI is used; this authority must match a provider declared in the app's
                // manifest.
                Uri uriForFile = FileProvider.getUriForFile(context, "com.dalvebex.anyunbao.fileprovider", file);
                intent.putExtra(Intent.EXTRA_STREAM, uriForFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            }
            intent.setType("application/vnd.ms-pdf");
            // setFlags replaces every flag set so far, which clears the read grant added above;
            // the next line adds it back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick the receiving app and uses "fenxiangwenjian" as its
            // title.
            context.startActivity(Intent.createChooser(intent, "fenxiangwenjian"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key stops the SuperFileView and finishes, but unlike btn_left it leaves the
        // downloaded file on disk.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            mSuperFileView.onStopDisplay();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Deletes the entry named fileName in the pdf cache folder so the next opening does not
        // show the same file again, then shows the failure toast.
        File baseDirPath = new File(getExternalFilesDir(null) + "/pdf/"+fileName);
        baseDirPath.delete();
        ToastUtil.initToast(context, "文件加载失败，请重试");

    }
}
