/*
 * Shows a PDF named by the intent's "fileName" extra and cached under the app's external files
 * directory in "pdf". Once storage permission is granted, a cached file with the same name is
 * shown at once; otherwise the "path" URL is downloaded there. The download callback passes the
 * directory and name to the handler, which opens the file in the PDFView. A page render error
 * deletes the cached file, so the next visit downloads it again.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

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

import java.io.File;
import java.util.List;

/**
 * pdf预览
 */
public class PdfPreviewActivity extends BaseActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private ProgressDialog progressDialog;
    private Context context = this;
    /**
     * The cache lookup matches by this name alone, so two URLs with the same fileName share one
     * cached file.
     */
    private String fileName = "";
    private String path = "";
    /**
     * The handler is created in initView with no explicit looper, so the download results are
     * handled on that thread's looper.
     */
    private Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        progressDialog = new ProgressDialog(context);
        fileName = getIntent().getStringExtra("fileName");
        path = getIntent().getStringExtra("path");
        tv_title.setText(fileName);
        initHandler();
        downloadFile();
    }

    private void initHandler() {
        // what 0 means the download succeeded and its bundle holds filePath and fileName; what 1
        // means it failed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    Bundle data = msg.getData();
                    String filePath = data.getString("filePath");
                    String fileName = data.getString("fileName");
                    // Rebuilds the same path that downFile passed as the download target,
                    // directory plus "/" plus name.
                    File file = new File(filePath + "/" + fileName);
                    displayFromFile(file);
                    progressDialog.dismiss();
                } else if (msg.what == 1) {
                    progressDialog.dismiss();
                    ToastUtil.initToast(context, "文件加载失败，请重试");
                }
            }
        };
    }

    private void downloadFile() {
        Acp.getInstance(context).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Creates the "pdf" directory if needed so that listFiles and the download
                        // have a place to read from and write to.
                        File file = new File(getExternalFilesDir(null) + "/pdf");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        File[] files = file.listFiles();
                        // An empty directory goes straight to download; otherwise only regular
                        // files whose name equals fileName count as a cache hit.
                        if (files.length == 0) {
                            downFile(fileName, path);
                        } else {
                            // 已下载过的文件直接显示
                            for (File file1 : files) {
                                if (!file1.isFile()) continue;
                                if (file1.getName().equals(fileName)) {
                                    displayFromFile(file1);
                                    // Returning here skips the download, so a cached file is shown
                                    // without the progress dialog.
                                    return;
                                }
                            }
                            downFile(fileName, path);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtil.initToast(context, "请允许app访问文件");
                    }
                });

    }

    /**
     * 文件下载
     */
    private void downFile(final String fileName, String url) {
        progressDialog.show();
        // downFile always writes into the same "pdf" directory that downloadFile searched.
        final String filePath = getExternalFilesDir(null).getAbsolutePath() + "/pdf";
        DownloadUtil.get().download(url, filePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                Message message = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("filePath", filePath);
                bundle.putString("fileName", fileName);
                message.setData(bundle);
                message.what = 0;
                // The message carries no File object, only the two strings the handler needs to
                // rebuild it.
                handler.sendMessage(message);
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed(Exception e) {
                handler.sendEmptyMessage(1);
            }
        });
    }

    private void displayFromFile(File file) {
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    @OnClick(R.id.btn_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_left) {
            finish();
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageError(int page, Throwable t) {
        // Removing the cached copy means the next open finds no match and downloads the file
        // again.
        File file = new File(getExternalFilesDir(null) + "/pdf/" + fileName);
        file.delete();
        ToastUtil.initToast(context, "文件加载失败，请重试");
    }

}
