/*
 * Asks the server for the stored assessment record of the plan passed as tpc_tp and, on a "200"
 * code, fills in the score, a congratulation line with the user's name, the pass message and the
 * date.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;

/**
 * 显示已通过课程考核的成绩页面
 */
public class QuestionResultBackActivity extends BaseActivity {
    @BindView(R.id.iv_result)
    ImageView iv_result;

    @BindView(R.id.tv_score)
    TextView  tv_score;

    @BindView(R.id.tv_name)
    TextView  tv_name;

    @BindView(R.id.tv_result)
    TextView  tv_result;

    @BindView(R.id.tv_time)
    TextView  tv_time;

    private SharedPreferenceutils sharedPreferenceutils;

    private ProgressDialog progressDialog;

    private String tpc_tp = "";

    private Context mContext=this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_result_back;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(mContext, "account");
        progressDialog = new ProgressDialog(mContext);

        // The plan key is sent to the server under the name tpp_tp.
        tpc_tp = getIntent().getStringExtra("tpc_tp");

        initscore();
        getData();
    }

    private void initscore(){
        // Sets the score text's bottom margin to 35 dp, converted to pixels for the device through
        // Utils.dp2px.
        RelativeLayout.LayoutParams scoreLayoutParams = (RelativeLayout.LayoutParams) tv_score.getLayoutParams();
        scoreLayoutParams.bottomMargin = Utils.dp2px(mContext,35);
        tv_score.setLayoutParams(scoreLayoutParams);
    }

    private void getData(){
        // The dialog is shown before the request and dismissed first in both callbacks, before any
        // view is touched.
        progressDialog.show();
        final HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("tpp_tp", tpc_tp);

        ApiManager.service(mContext, Constant.URL_QUESTIONRESULT_BACK, params, new ResponseListener() {
            @Override
            public void onSuccess(String data) {
                progressDialog.dismiss();
                StateBean stateBean = GsonUtil.parseJsonWithGson(data, StateBean.class);
                // Any code other than "200" only toasts the server message and leaves the text
                // views as the layout defines them.
                if (stateBean.getCode().equals("200")) {
                    //考试通过
                    tv_score.setText(stateBean.getTpp_score());
                    // Appends a comma and a congratulation to the stored user name; the next line
                    // states that this course assessment was passed.
                    tv_name.setText(sharedPreferenceutils.getUser() + "，恭喜您");
                    tv_result.setText("通过本课程考核！");
                    tv_time.setText(stateBean.getTpp_state_date());
                } else {
                    ToastUtil.initToast(mContext, stateBean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.initToast(mContext,  msg);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    protected boolean setTitleBar() {
        return false;
    }

    /**
     * Both the title bar button and the back text just close the screen.
     */
    @OnClick({R.id.btn_left,R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
