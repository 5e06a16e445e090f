/*
 * Shows a vehicle's check screen: initView reads a serialized DataDTO and a "state" string from
 * the launching intent, fills in the date, plate and responsible-person text, then either encodes
 * a JSON payload into a QR bitmap on a worker thread or shows the stored verdict. The static
 * handler is the way back to the main thread: message 0 installs the finished bitmap, while 1 and
 * 2 switch the screen to pass or fail and update dataDTO. Both btn_left and the back key return
 * that updated dataDTO with result code 1, but only after a verdict arrived here and when state is
 * "下班".
 */
package com.dalvebex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.dalvebex.R;
import com.dalvebex.bean.CheckWorkingBean;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.Utils;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows a QR code for the vehicle in the "data" extra while vi_scan is 0; otherwise it shows the
 * stored pass or fail verdict. A verdict arriving through handler (pushed to the app, see
 * PushMessageService) switches the screen to the result.
 */
public class QRCodeActivity extends BaseActivity {

    private Context context = this;

    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_car_card)
    TextView tv_car_card;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rl_qrcode;
    @BindView(R.id.img_qrcode)
    ImageView img_qrcode;
    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.img_jurisdiction)
    ImageView img_jurisdiction;
    @BindView(R.id.tv_jurisdiction)
    TextView tv_jurisdiction;


    // 二维码
    private Bitmap QRcode;
    /**
     * Stays "0" until the handler receives message 1 or 2; only "1" lets leaving the screen hand
     * dataDTO back to the caller.
     */
    private String qrState = "0";
    private CheckWorkingBean.DataDTO dataDTO;
    /**
     * Comes from the "state" intent extra and may be null, which is why both exit paths null-check
     * it before comparing.
     */
    private String state = "";
    /**
     * Set in initView and cleared in onDestroy only while it still points to this activity, so an
     * older instance being destroyed does not wipe a newer one's reference.
     */
    public static Activity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            if (handler != null) {
                // Drops queued messages so a late QR or verdict message never touches views of a
                // destroyed activity.
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_q_r_code;
    }

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    private SharedPreferenceutils sharedPreferenceutils;

    @Override
    public void initView() {
        instance = QRCodeActivity.this;
        // The "account" preferences supply the userId and user name written into the QR payload.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");

        // Precondition: the launching intent carries a CheckWorkingBean.DataDTO under "data",
        // since it is dereferenced below without a check.
        dataDTO = (CheckWorkingBean.DataDTO) getIntent().getSerializableExtra("data");
        state = getIntent().getStringExtra("state");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd");
        tv_time.setText(Utils.getDate(simpleDateFormat));

        // Must run before the encoding thread starts, because that thread reads the static handler
        // to report completion.
        initHandler();

        tv_car_card.setText(dataDTO.getVi_number());
        tv_car_name.setText(dataDTO.getVi_responsibility());

        // Only vi_scan 0 shows the QR code; any other value goes straight to the verdict view.
        if (dataDTO.getVi_scan() == 0) {
            rl_qrcode.setVisibility(View.VISIBLE);
            ll_state.setVisibility(View.GONE);
            //生成二维码
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Numeric ids are wrapped in String.valueOf so they appear as JSON
                        // strings, and "type" is always "0".
                        JSONObject json = new JSONObject();
                        json.put("id", String.valueOf(dataDTO.getVi_ci()));
                        json.put("userId", sharedPreferenceutils.getUserId());
                        json.put("name", sharedPreferenceutils.getUser());
                        json.put("vi_id",dataDTO.getVi_id());
                        json.put("car_num", dataDTO.getVi_number());
                        json.put("type","0");
                        json.put("vi_affiliate", String.valueOf(dataDTO.getVi_affiliate()));
                        json.put("vi_affiliate_text", dataDTO.getVi_affiliate_text());
                        json.put("vi_enterprise", String.valueOf(dataDTO.getVi_enterprise()));
                        json.put("vi_kilometre", dataDTO.getVi_kilometre());
                        // Null pictures become "" so each picture key is still present in the
                        // payload rather than being dropped by put.
                        json.put("vi_picone",dataDTO.getVi_picone()==null ? "":dataDTO.getVi_picone().toString());
                        json.put("vi_pictwo",dataDTO.getVi_pictwo()==null ? "":dataDTO.getVi_pictwo().toString());
                        json.put("vi_picthree",dataDTO.getVi_picthree()==null ? "":dataDTO.getVi_picthree().toString());

                        // 将内容编码为二维码图片
                        String qr_str = json.toString();
                        // Encoding blocks, hence the worker thread; the bitmap is 200dp square in
                        // pixels, black on a fully transparent background, with no logo (null).
                        QRcode = QRCodeEncoder.syncEncodeQRCode(qr_str, BGAQRCodeUtil.dp2px(context, 200), Color.rgb(0, 0, 0), Color.argb(0, 0, 0, 0), null);
                        // Copied into a local because onDestroy can null the static field between
                        // the null check and the send.
                        Handler current = handler;
                        // If encoding returns null, no message is sent and the QR area stays
                        // empty.
                        if (QRcode != null && current != null) {
                            current.sendEmptyMessage(0);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        } else {
            rl_qrcode.setVisibility(View.GONE);
            ll_state.setVisibility(View.VISIBLE);
            // With a null vi_adopt neither branch runs, so the verdict views keep whatever the
            // layout defines.
            if (dataDTO.getVi_adopt() != null){
                // Compares the text form: "0.0" means fail and any other non-null value means
                // pass, e.g. "1.0" shows the permission image. The handler writes these same two
                // strings.
                if (String.valueOf(dataDTO.getVi_adopt()).equals("0.0")) {
                    img_jurisdiction.setBackgroundResource(R.mipmap.img_qrcode_prohibit);
                    tv_jurisdiction.setText("核验未通过，禁止出车");
                    tv_jurisdiction.setBackgroundResource(R.drawable.btn_qrcode_prohibit);
                } else {
                    img_jurisdiction.setBackgroundResource(R.mipmap.img_qrcode_permission);
                    tv_jurisdiction.setText("核验通过，请注意行车安全");
                    tv_jurisdiction.setBackgroundResource(R.drawable.btn_qrcode_permission);
                }
            }

        }
    }

    /**
     * Static so code outside this activity can post verdict messages; it is replaced on each
     * initView and nulled in onDestroy.
     */
    public static Handler handler;

    /**
     * The anonymous Handler holds a reference to this activity; onDestroy clears its queue and the
     * static field to release it.
     */
    @SuppressLint("HandlerLeak")
    private void initHandler() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // This local shadows the state field, so the intent's state string is not
                // consulted here.
                final int state = msg.what;
                switch (state) {
                    // 二维码生成
                    case 0:
                        // Message 0 is only sent after a non-null bitmap, but the check also
                        // covers a bitmap cleared in between.
                        if (QRcode != null) {
                            //给二维码图片设置边距
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img_qrcode.getLayoutParams();
                            // Adds a 5dp margin on every side of the QR image.
                            params.setMargins(Utils.dp2px(context, 5), Utils.dp2px(context, 5), Utils.dp2px(context, 5), Utils.dp2px(context, 5));
                            img_qrcode.setLayoutParams(params);
                            img_qrcode.setImageBitmap(QRcode);
                        }
                        break;
                    // Pass: vi_scan 1 and vi_adopt "1.0" make the returned dataDTO read as passed
                    // by the same test initView uses.
                    case 1:
                        qrState = "1";
                        dataDTO.setVi_scan(1);
                        dataDTO.setVi_adopt("1.0");
                        rl_qrcode.setVisibility(View.GONE);
                        ll_state.setVisibility(View.VISIBLE);
                        img_jurisdiction.setBackgroundResource(R.mipmap.img_qrcode_permission);
                        tv_jurisdiction.setText("核验通过，请注意行车安全");
                        tv_jurisdiction.setBackgroundResource(R.drawable.btn_qrcode_permission);
                        break;
                    // Fail: vi_adopt "0.0" is exactly the value initView's check treats as
                    // prohibited. Any other msg.what is ignored.
                    case 2:
                        qrState = "1";
                        dataDTO.setVi_scan(1);
                        dataDTO.setVi_adopt("0.0");
                        rl_qrcode.setVisibility(View.GONE);
                        ll_state.setVisibility(View.VISIBLE);
                        img_jurisdiction.setBackgroundResource(R.mipmap.img_qrcode_prohibit);
                        tv_jurisdiction.setText("核验未通过，禁止出车");
                        tv_jurisdiction.setBackgroundResource(R.drawable.btn_qrcode_prohibit);
                        break;
                }
            }
        };
    }

    @OnClick({R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                // 页面回传
                if (qrState.equals("1") && state != null && state.equals("下班")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", dataDTO);
                    intent.putExtras(bundle);
                    // Result code 1, not RESULT_OK, so the caller must check for 1.
                    setResult(1, intent);
                }
                this.finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Repeats btn_left's return logic; the two copies must stay in step.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 页面回传
                    if (qrState.equals("1") && state != null && state.equals("下班")) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("data", dataDTO);
                        intent.putExtras(bundle);
                        setResult(1, intent);
                    }
                    this.finish();
                    // Returning true consumes the key so the default back handling does not run as
                    // well.
                    return true;
                }
                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
