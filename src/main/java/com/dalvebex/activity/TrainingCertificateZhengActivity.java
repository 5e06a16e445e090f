/*
 * Fetches a training certificate image from the server and shows it in a zoomable PhotoView;
 * tapping the image closes the screen. initView reads the tp_Id intent extra and the stored user
 * id, and sends both to Constant.getCertificate. When the response code is "200", its msg field is
 * loaded by Glide as the image source. For any other code, msg is shown as a toast.
 */
package com.dalvebex.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.TrainingCertificateZhengBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

public class TrainingCertificateZhengActivity extends BaseActivity {

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    /**
     * Null if the launching intent has no "tp_Id" extra; it is then sent in the request unchanged.
     */
    String tp_Id;
    @BindView(R.id.imgView)
    PhotoView photoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The "account" preferences store supplies the mi_id sent with the request.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        tp_Id = getIntent().getStringExtra("tp_Id");
        submit();
    }

    private void submit() {
        HttpParams params = new HttpParams();
        params.put("tp_Id", tp_Id);
        params.put("mi_id", sharedPreferenceutils.getUserId() );
        ApiManager.service(context, Constant.getCertificate, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                TrainingCertificateZhengBean bean = GsonUtil.parseJsonWithGson(response, TrainingCertificateZhengBean.class);
                // Only the exact string "200" counts as success; any other code shows msg as an
                // error toast.
                if (bean.getCode().equals("200")) {
                    // Zoom is switched on, with a limit of twice the fitted size, before the image
                    // arrives.
                    photoView.enable();
                    photoView.setMaxScale(2);
                    // On success msg holds the image location, not a message;
                    // DiskCacheStrategy.ALL caches both the source and the decoded result, so
                    // reopening the same certificate can be served from disk.
                    Glide.with(context).asBitmap()
                            .load(bean.getMsg())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(photoView);
                } else {
                    ToastUtil.initToast(context,bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                // Network or service failures only show a toast, leaving an empty image view on
                // screen.
                ToastUtil.initToast(context,error);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_preview;
    }

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    /**
     * The image fills the screen, so a tap anywhere on it acts as the close action.
     */
    @OnClick(R.id.imgView)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgView:
                finish();
                break;
        }
    }
}
