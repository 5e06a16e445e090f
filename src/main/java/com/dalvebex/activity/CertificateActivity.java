/*
 * Collects a certificate's issuing authority, ID number, validity date and front and back photos,
 * then creates or updates that certificate on the server. Photos come from the album (request code
 * 1) or the camera (REQ_2). Each is compressed, shown in its image view and kept in justFile or
 * backFile, and the matching path field is cleared. On submit, addCertificate validates the form
 * and uploads every image whose path is empty on a worker thread. It then posts message 0 so that
 * update() sends the request on the main thread. When the intent carries a DateDTO, the form is
 * prefilled and the update endpoint is used instead of the add endpoint.
 */
package com.dalvebex.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.model.HttpParams;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;
import com.dalvebex.R;
import com.dalvebex.bean.CertificateBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.PickPhotoDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.CheckIdCard;
import com.dalvebex.utils.GlideEngine;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.OSSUploadHelper;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.utils.paizhao.PaiZhaoUtils;
import com.dalvebex.view.NullMenuEditText;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 证件认证
 */

public class CertificateActivity extends BaseActivity {


    @BindView(R.id.et_sign)
    NullMenuEditText et_sign;
    @BindView(R.id.et_card)
    NullMenuEditText et_card;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.img_just)
    ImageView img_just;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.tv_submit)
    TextView tv_submit;

    private Context context = this;
    /**
     * Slot that the next compressed photo fills: 1 means front, any other value means back. It is
     * saved across recreation along with mfile.
     */
    private int type;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private Handler handler;
    private OSSUploadHelper ossUploadHelper;
    private String userId = "";
    /**
     * Supplies the yyyy-MM-dd folder name in remote upload paths.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Compressed local images, set only by a successful compress(). Each is uploaded only while
     * its matching path is empty.
     */
    private File justFile;
    private File backFile;
    /**
     * Stored image path for each slot. A non-empty value means the image is already on the server,
     * so no upload is done for that slot; a newly picked photo clears it.
     */
    private String justPath = "";
    private String backPath = "";
    private CertificateBean.DateDTO dateDTO;
    /**
     * Captured from the form in addCertificate and read later by update(), after the upload thread
     * has finished.
     */
    private String signStr = "";
    private String cardStr = "";
    private String timeStr = "";
    /**
     * Holds the app's external files directory, used as Luban's output directory rather than as a
     * single file.
     */
    private File compressImageFile;


    @Override
    protected boolean setTitleBar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores the camera output path and target slot so that a camera result delivered to a
        // recreated activity still finds the photo and the slot.
        if (savedInstanceState != null) {
            mfile = savedInstanceState.getString("mfile");
            type = savedInstanceState.getInt("type", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mfile", mfile);
        outState.putInt("type", type);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate;
    }


    @Override
    public void initView() {
        Utils.setEditTextInhibitInputSpeChat(et_sign);
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        ossUploadHelper = new OSSUploadHelper();
        // Sent as pc_user in update(). It may be null if the intent lacks the extra.
        userId = getIntent().getStringExtra("userId");
        dateDTO = (CertificateBean.DateDTO) getIntent().getSerializableExtra("data");
        Utils.setEditTextInhibitInputSpeChat(et_sign);
        Utils.setEditTextInhibitInputSpeChat(et_card);
        // A DateDTO puts the screen in edit mode: the form is prefilled here, and update() later
        // chooses the update endpoint and adds pc_id.
        if (dateDTO != null) {
            getData();
        }
        // Both the dialog and the handler must exist before the first submit, because
        // addCertificate shows the dialog and the worker thread posts to the handler.
        progressDialog = new ProgressDialog(context);
        initHandler();

    }


    @OnClick({R.id.img_just, R.id.img_back, R.id.tv_submit, R.id.tv_time})
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {

            case R.id.tv_time:
                showTimePicker();
                break;
            case R.id.img_just:
                // type is set before the picker opens because compress() reads it only when the
                // asynchronous result arrives.
                type = 1;
                pickPhoto();
                break;
            case R.id.img_back:
                type = 2;
                pickPhoto();
                break;
            case R.id.tv_submit:
                addCertificate();
                break;


        }
    }


    /**
     * Fills the form from the server record. justPath and backPath keep the raw server values,
     * which makes addCertificate skip uploading images the user has not replaced.
     */
    private void getData() {

        et_sign.setText(dateDTO.getIauthority());
        et_card.setText(dateDTO.getQcnumber());
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");

        String cvalidity = Utils.changeDate(dateDTO.getCvalidity(), sdr);
        tv_time.setText(cvalidity);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_card_just)//加载中显示的图片
                .error(R.mipmap.img_card_just)//加载失败显示的图片
                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // 相对路径需要拼接服务器地址
        String linceneImg = dateDTO.getOr_image();
        String linceneImgBack = dateDTO.getOr_image_back();
        // A path without "http" is treated as relative and prefixed with Constant.URL_HEAD for
        // display only. For example, "certificates/a.jpg" becomes URL_HEAD + "certificates/a.jpg",
        // and a full URL is used unchanged.
        if (!dateDTO.getOr_image().contains("http")) {
            linceneImg = Constant.URL_HEAD + dateDTO.getOr_image();
        }
        if (!dateDTO.getOr_image_back().contains("http")) {
            linceneImgBack = Constant.URL_HEAD + dateDTO.getOr_image_back();
        }
        Glide.with(context).asBitmap().load(linceneImg).apply(options).into(img_just);
        // The unprefixed value is stored, so the server gets back exactly what it sent if the
        // image is not replaced.
        justPath = dateDTO.getOr_image();

        Glide.with(context).asBitmap().load(linceneImgBack).apply(options).into(img_back);
        backPath = dateDTO.getOr_image_back();


    }


    private void showTimePicker() {


        // The picker writes the chosen date to tv_time as yyyy-MM-dd, and addCertificate reads it
        // from there as timeStr.
        TimePickerView pickerView = new TimePickerBuilder(context,
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调

                        long time = date.getTime();
                        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");

                        // SimpleDateFormat.format(Object) accepts a Number of epoch milliseconds,
                        // so the boxed time formats the same as the Date would.
                        String dateStr = sdr.format(Long.valueOf(time));
                        tv_time.setText(dateStr);


                    }
                })
                .setContentTextSize(15)//设置选项文字大小
                .setCancelColor(Color.BLACK)
                .setSubCalSize(15)//确定和取消文字大小
                .setTitleSize(18)//标题文字大小
                .setTitleText("证件有效期")//标题文字
                .setSubmitText("完成")//确定按钮文字
                .setSubmitColor(context.getResources().getColor(R.color.theme_color))//确定按钮文字颜色
                .setDividerColor(Color.rgb(238, 238, 238))
                .setTextColorCenter(Color.rgb(51, 51, 51))//滚轮中间的文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setLineSpacingMultiplier(2f)//行间距
                .build();


        pickerView.show();


    }

    /**
     * 提交证件信息
     */

    private void addCertificate() {

        // Checks run in order: authority, number, number validity, date, then front photo. Each
        // failure shows a toast and returns before the dialog appears or the button is disabled.
        // The back photo is optional.
        signStr = et_sign.getText().toString().trim();
        cardStr = et_card.getText().toString().trim();
        timeStr = tv_time.getText().toString().trim();
        if (signStr.isEmpty()) {
            ToastUtil.initToast(context, "请输入发证机关");
            return;
        }
        if (cardStr.isEmpty()) {
            ToastUtil.initToast(context, "请输入证件号码");
            return;
        }
        // The number must pass CheckIdCard.check as well as being non-empty.
        if (!CheckIdCard.check(cardStr)) {
            ToastUtil.initToast(context, "身份证号码错误");
            return;
        }
        if (timeStr.isEmpty()) {
            ToastUtil.initToast(context, "请选择证件有效期");
            return;
        }


        // The front image counts as present if either a stored server path or a newly compressed
        // file exists.
        if (justPath.isEmpty() && justFile == null) {
            ToastUtil.initToast(context, "请上传证件正面照");
            return;
        }


        progressDialog.show();
        // The button stays disabled while the request runs, which blocks a second submission. Only
        // the failure branches in update() enable it again.
        tv_submit.setEnabled(false);
        // 在子线程上传图片，完成后通知主线程提交
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Uploads run only when the path is empty, that is, a new photo replaced the
                // stored one. The object name is userId, then current milliseconds, then the
                // file's MD5, then ".jpg", under "certificates/<yyyy-MM-dd>/". The value returned
                // by the upload becomes the path sent to the server.
                if (justPath.isEmpty()) {
                    String imgName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(justFile));
                    String remoteDir = String.format("%s%s%s", "certificates/", Utils.getDate(formatter), "/");   //图片保存的路径
                    justPath = ossUploadHelper.upload((remoteDir + imgName), justFile.getPath());

                }

                // The back image is uploaded only if a file was picked. Otherwise backPath stays
                // as it was, and update() sends "" when it is null.
                if (backPath == null || backPath.isEmpty()) {

                    if (backFile != null) {
                        String imgName = String.format("%s%s%s.jpg", sharedPreferenceutils.getUserId(), System.currentTimeMillis(), Utils.md5(backFile));
                        String remoteDir = String.format("%s%s%s", "certificates/", Utils.getDate(formatter), "/");   //图片保存的路径
                        backPath = ossUploadHelper.upload((remoteDir + imgName), backFile.getPath());
                    }

                }

                // Message 0 goes to the handler built in initHandler, so update() and its UI calls
                // run on the main thread rather than on this worker.
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);


            }
        }).start();


    }

    private void initHandler() {
        // Handler(Callback) binds to the looper of the thread that creates it, which is the main
        // thread here because initView builds it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    update();
                }
                // Returning false lets Handler.handleMessage run as well, and it does nothing
                // because it is not overridden.
                return false;
            }
        });

    }

    /**
     * Sends the form and image paths, using "" in place of a null path. mi_mac is read from the
     * stored device UUID.
     */
    private void update() {

        HttpParams params = new HttpParams();
        params.put("pc_user", userId);
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("iauthority", signStr);
        params.put("qcnumber", cardStr);
        params.put("cvalidity", timeStr);
        params.put("or_image", justPath == null ? "" : justPath);
        params.put("or_image_back", backPath == null ? "" : backPath);

        // With a DateDTO, the existing record is updated by pc_id. Without one, a new record is
        // added. Both callbacks handle the result the same way.
        if (dateDTO != null) {
            params.put("pc_id", dateDTO.getPc_id());

            ApiManager.service(context, Constant.URL_UPDATECERTIFICATE, params, new ResponseListener() {
                @Override
                public void onSuccess(String data) {

                    progressDialog.dismiss();
                    StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                    // Only the code string "200" counts as success, which shows a toast and closes
                    // the screen. Any other code enables the button again and shows the server's
                    // message.
                    if (stateBean.getCode().equals("200")) {
                        ToastUtil.initToast(context, "修改成功");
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


        } else {


            // Adds a new record, with success and failure handled exactly as in the update branch.
            ApiManager.service(context, Constant.URL_ADDCERTIFICATE, params, new ResponseListener() {
                @Override
                public void onSuccess(String data) {

                    progressDialog.dismiss();
                    StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                    if (stateBean.getCode().equals("200")) {
                        ToastUtil.initToast(context, "添加成功");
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


    }

    /**
     * Asks which source to use. The camera needs the CAMERA permission, and the album needs
     * storage read and write permissions. A denial only shows a toast.
     */
    private void pickPhoto() {
        PickPhotoDialog dialog = new PickPhotoDialog(context);
        dialog.show();
        dialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_camera:
                        Acp.getInstance(CertificateActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                openCamera(1);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.initToast(context, "请允许app访问相机和相册");
                            }
                        });
                        break;
                    case R.id.tv_location:
                        Acp.getInstance(CertificateActivity.this).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build(), new AcpListener() {
                            @Override
                            public void onGranted() {
                                openAlbum(1);
                            }

                            @Override
                            public void onDenied(List<String> permissions) {
                                ToastUtil.initToast(context, "请允许app访问相册");
                            }
                        });
                        break;
                }
                // The dialog closes right after a choice, while the permission result arrives
                // asynchronously.
                dialog.dismiss();
            }
        });
    }

    /**
     * 打开相册
     *
     * @param requestCode
     */
    private void openAlbum(int requestCode) {

        // The selection returns to onActivityResult with request code 1.
        EasyPhotos.createAlbum(this, false, false, GlideEngine.getInstance())//参数说明：上下文，是否使用相机按钮，是否使用宽高数据（false时宽高数据为0，扫描速度更快），使用的图片加载引擎
                .setFileProviderAuthority(Utils.getApplicationId(context) + ".fileprovider")//参数说明：需和清单文件里面的 android:authorities 一致
                .start(requestCode);//请求码
    }

    /**
     * 打开相机
     *
     * @param requestCode
     */
    private void openCamera(int requestCode) {
        // The requestCode argument is not used, because jump2Camera always starts the camera with
        // REQ_2.
        jump2Camera();
    }


    private static String mFilePath;
    private static String mFileName;

    /**
     * Camera request code, kept distinct from the album's code 1 so that onActivityResult can tell
     * the two apart.
     */
    private static int REQ_2 = 3;


    /**
     * 跳转相机拍摄照片
     */
    public void jump2Camera() {

        // The photo goes to the app-specific external files directory under a name made from the
        // current milliseconds plus ".jpg". Any existing file of that name is deleted first.
        mFilePath = getExternalFilesDir(null).getAbsolutePath();


        // With no mounted external storage, the error is only logged and no camera is opened.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(mFilePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            mFileName = System.currentTimeMillis() + ".jpg";
            File file = new File(dir, mFileName);
            if (file.exists()) {
                file.delete();
            }
            mfile = file.toString();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image to this file. The result intent's
            // data is therefore ignored, and mfile is read instead.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, PaiZhaoUtils.getUriForFile(this, file));
            startActivityForResult(intent, REQ_2);
        } else {
            Log.e("main", "sdcard not exists");
        }

    }


    /**
     * Output path of the pending camera shot, also saved in onSaveInstanceState.
     */
    private static String mfile;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or shot leaves both slots unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                if (data != null) {
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    // Only the first selected photo is used.
                    String path = resultPhotos.get(0).path;
                    compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
                    if (!compressImageFile.exists()) {
                        compressImageFile.mkdir();
                    }
                    compress(new File(path), compressImageFile.getAbsolutePath());
                }

            } else if (requestCode == REQ_2) {
                compressImageFile = new File(getExternalFilesDir(null).getAbsolutePath());
                // The camera result is read from mfile, the path set in jump2Camera.
                compress(new File(mfile), compressImageFile.getAbsolutePath());
            }

        }


    }


    /**
     * Compresses the image into the given directory, skipping files under 100 KB as well as empty
     * paths and GIFs. On success it shows the image in the slot chosen by type, stores the file
     * and clears that slot's path so the next submit uploads it. On error it shows a toast and
     * leaves the slot as it was.
     */
    private void compress(File file, String path) {
        Luban.with(context)
                .load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.mipmap.img_card_just)//加载中显示的图片
                                .error(R.mipmap.img_card_just)//加载失败显示的图片
                                .transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)))
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // type 1 fills the front slot. Any other value, including 2 or the default
                        // 0, fills the back slot.
                        if (type == 1) {
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(options).into(img_just);
                            justFile = file;
                            justPath = "";
                        } else {
                            Glide.with(context)
                                    .asBitmap()
                                    .load(file)
                                    .apply(options).into(img_back);
                            backFile = file;
                            backPath = "";
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.initToast(context, "图片处理失败，请重新选择");
                    }
                }).launch();


    }


}
