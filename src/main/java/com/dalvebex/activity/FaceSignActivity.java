/*
 * Collects a handwritten signature, uploads it as an image file and reports its remote path to the
 * server. Tapping the image opens HandWriteActivity for a result; the returned bytes are decoded,
 * scaled to the ImageView, shown and saved into `file`. Submit uploads `file` on a background
 * thread, stores the returned path in `path`, then sends message 0 to a main-thread Handler whose
 * callback runs update() to post that path. On a "200" reply the path is saved locally and
 * MainActivity opens; leaving by the back key or left button logs out first when the "first" extra
 * was present.
 */
package com.dalvebex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.StateBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

import java.io.File;
import java.text.SimpleDateFormat;

public class FaceSignActivity extends BaseActivity {
    @BindView(R.id.img_handWrite)
    ImageView img_handWrite;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private Context context = this;
    /**
     * Stays null until a signature comes back from HandWriteActivity; submit() refuses to upload
     * while it is null.
     */
    private File file;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    /**
     * Supplies the year-month-day folder segment placed after "sign/" in the upload name.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    private OSSUploadHelper ossUploadHelper;
    /**
     * Null when the launching intent carried no "first" extra; a non-null value makes leaving this
     * screen set the back-login flag and call Utils.exitLogin.
     */
    private String first = "";
    /**
     * Written by the upload thread and read by update() on the main thread, which runs only after
     * the handler message sent once the upload returns.
     */
    private String path = "";//上传后的签名图片路径
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView() {
        // Builds the helpers and the handler that submit() and update() depend on.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        ossUploadHelper = new OSSUploadHelper();
        first = getIntent().getStringExtra("first");

        initHandler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the signature image, which a tap disables so a second HandWriteActivity
        // cannot be launched while the first is opening.
        img_handWrite.setEnabled(true);
    }

    @OnClick({R.id.btn_left, R.id.img_handWrite, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                if (first != null) {
                    sharedPreferenceutils.setbackLogin(true);
                    Utils.exitLogin(FaceSignActivity.this, "");
                }
                finish();
                break;
            case R.id.img_handWrite:
                img_handWrite.setEnabled(false);
                Intent intent = new Intent(context, HandWriteActivity.class);
                // Request code 1 is the one onActivityResult matches.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves any earlier `file` and preview unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                byte[] bis = data.getByteArrayExtra("bitmap");
                final Bitmap bitmap = BitmapFactory
                        .decodeByteArray(bis, 0, bis.length);
                // Posting to the view defers the work until layout has run, so getWidth and
                // getHeight return the measured size rather than 0.
                img_handWrite.post(new Runnable() {
                    @Override
                    public void run() {
                        int width = img_handWrite.getWidth();
                        int height = img_handWrite.getHeight();
                        int bitmapwidth = bitmap.getWidth();
                        int bitmapheight = bitmap.getHeight();
                        Bitmap tempBitmap = Utils.createScaleBitmap(bitmap, width, height);
                        Canvas canvas = new Canvas(tempBitmap);
                        canvas.drawColor(Color.TRANSPARENT);
                        canvas.drawBitmap(tempBitmap, 0, 0, null);
                        img_handWrite.setImageBitmap(tempBitmap);//显示
                        // The saved file replaces any earlier one, so submit uploads the most
                        // recent signature.
                        file = Utils.saveBitmapFile(context, tempBitmap);//保存图片并返回文件
                    }
                });
            }
        }
    }

    /**
     * 提交签名
     */
    private void submit() {
        if (file == null) {
            ToastUtil.initToast(context, "请签名");
        } else {
            // Disabling submit blocks a second upload; only the failure paths in update() turn it
            // back on.
            tv_submit.setEnabled(false);
            progressDialog.show();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The object name is the user id, the current time in milliseconds and the
                    // file's md5, joined with no separator: id "12", time 1000 and md5 "f0" give
                    // "121000f0.jpg" inside the dated sign folder.
                    String fileName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(file));
                    String tempDir = String.format("%s%s%s", "sign/", Utils.getDate(formatter), "/");
                    fileName = tempDir + fileName;
                    // The upload blocks, so it runs off the main thread.
                    path = OSSUploadHelper.upload(fileName, file.getPath());
                    Message signToLogin_message = new Message();
                    signToLogin_message.what = 0;
                    // Message 0 returns control to the main thread, where the handler calls
                    // update().
                    handler.sendMessage(signToLogin_message);
                }
            }).start();
        }
    }

    private void initHandler() {
        // The Handler is tied to the thread that runs initHandler, so update() runs there and can
        // touch views and the dialog.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        update();
                        break;
                }
                // Returning false lets the Handler's own handleMessage also see the message.
                return false;
            }
        });
    }

    /**
     * 更新签名图片
     */
    private void update() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId(), new boolean[0]);
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId(), new boolean[0]);
        httpParams.put("photo", "", new boolean[0]);
        httpParams.put("write_photo", path, new boolean[0]);
        ApiManager.service(context, Constant.URL_UPDATAPHOTO, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String json) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(json, StateBean.class);
                // Only code "200" counts as success; any other code shows the server's message and
                // re-enables submit.
                if (stateBean.getCode().equals("200")) {
                    sharedPreferenceutils.setWritePhoto(path);
                    ToastUtil.initToast(context, "签名成功");
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                } else {
                    tv_submit.setEnabled(true);
                    ToastUtil.initToast(context, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_submit.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * The back key repeats the left button's logout-and-finish step before passing the event to
     * the superclass.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (first != null) {
                sharedPreferenceutils.setbackLogin(true);
                Utils.exitLogin(FaceSignActivity.this, "");
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_face_sign;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }
}
