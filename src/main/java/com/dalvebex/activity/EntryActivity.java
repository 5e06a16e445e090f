/*
 * Lets a logged-in user join an enterprise: they enter an enterprise code, look it up on the
 * server, pick a department or fleet from the returned list, then submit. serach() fills
 * enterpriseId, the shown enterprise name and two parallel lists of department names and ids;
 * departmentDialogShow() reads those lists by position and sets affiliateId; submit() sends them
 * all with the stored user id. Both network calls disable their button and show the shared
 * progress dialog until the reply arrives, re-enabling the button on failure. A successful submit
 * clears the saved user id and quit flag and returns to LoginActivity.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.EnterpriseBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.utils.Utils;
import com.dalvebex.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;

public class EntryActivity extends BaseActivity {
    @BindView(R.id.tv_serach)
    TextView tv_serach;
    @BindView(R.id.et_enterprise)
    NullMenuEditText et_enterprise;
    @BindView(R.id.tv_enterprise_name)
    TextView tv_enterprise_name;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_entry)
    TextView tv_entry;

    /**
     * Captures the activity itself for toasts, dialogs and requests; this is valid because field
     * initializers run as the instance is built.
     */
    private Context context = this;
    private ProgressDialog progressDialog;

    private SharedPreferenceutils sharedPreferenceutils;

    /**
     * Parallel lists: index i of the names matches index i of the ids, so they are cleared and
     * filled together.
     */
    private List<String> enterpriseNameList = new ArrayList<>();
    private List<String> enterpriseIdList = new ArrayList<>();

    /**
     * Stays empty until a lookup returns an enterprise; submit() sends it as mi_enterprise and
     * affiliateId as mi_affiliate.
     */
    private String enterpriseId = "";

    private String affiliateId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // The preferences file named account supplies the user id that submit() sends and later
        // clears.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_entry;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @OnClick({R.id.tv_serach, R.id.rl_department, R.id.tv_entry})
    public void onViewClicked(View view) {
        Utils.pickKey(context, view);
        switch (view.getId()) {
            case R.id.rl_department:
                //选择部门/车队
                departmentDialogShow();
                break;
            case R.id.tv_entry:
                submit();
                break;
            case R.id.tv_serach:
                serach();
                break;
        }
    }

    /**
     * 获取企业信息
     */
    private void serach() {

        String em_username = et_enterprise.getText().toString();
        if (em_username.isEmpty()) {
            ToastUtil.initToast(context, "请输入企业代码");
            return;
        }


        HttpParams params = new HttpParams();
        params.put("em_username", em_username);


        // The button stays disabled while the request runs; it is re-enabled on error or a non-200
        // code, but left disabled after a successful lookup.
        tv_serach.setEnabled(false);
        progressDialog.show();
        ApiManager.service(context, Constant.URL_GETENTERPRISE, params, new ResponseListener() {
            @Override
            public void onSuccess(String s) {
                progressDialog.dismiss();
                EnterpriseBean bean = GsonUtil.parseJsonWithGson(s, EnterpriseBean.class);
                // Both lists are emptied on every reply, so a failed lookup also leaves no
                // departments to choose.
                enterpriseIdList.clear();
                enterpriseNameList.clear();
                //校验成功
                if (bean.getCode().equals("200")) {
                    tv_enterprise_name.setText(bean.getName());
                    enterpriseId = bean.getId();
                    // Example: a reply with two date entries gives names [first, second] and their
                    // c_id values as strings in the same order, so position 1 in the dialog maps
                    // to the second id.
                    for (int i = 0; i < bean.getDate().size(); i++) {
                        EnterpriseBean.DateDTO date = bean.getDate().get(i);
                        enterpriseNameList.add(date.getC_name());
                        enterpriseIdList.add(String.valueOf(date.getC_id()));
                    }

                } else {
                    tv_serach.setEnabled(true);
                    // Even with a non-200 code the reply may carry a name; when it does, the name
                    // and id are shown and kept, which lets submit() pass its realName check.
                    if (bean.getName() != null) {
                        tv_enterprise_name.setText(bean.getName());
                        enterpriseId = bean.getId();
                    }
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_serach.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 选择部门/车队
     */
    private void departmentDialogShow() {

        // Without a successful lookup the lists are empty, so this also blocks picking a
        // department before searching.
        if (enterpriseNameList.size() == 0) {
            ToastUtil.initToast(context, "当前企业暂时没有部门/车队");
            return;
        }

        EnterpriseDialog dialog = new EnterpriseDialog(context, enterpriseNameList, "请选择部门/车队");
        // A selection copies the name into tv_department, which submit() checks, and the id at the
        // same position into affiliateId.
        dialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_department.setText(enterpriseNameList.get(position));
                affiliateId = enterpriseIdList.get(position);
            }
        });
    }

    /**
     * 提交
     */
    private void submit() {

        String em_username = et_enterprise.getText().toString();
        // Validation reads the shown texts rather than the stored ids: realName is non-empty only
        // after a lookup set it, and affiliate only after a pick.
        String realName = tv_enterprise_name.getText().toString();
        String affiliate = tv_department.getText().toString();

        if (em_username.isEmpty()) {
            ToastUtil.initToast(context, "请输入企业代码");
            return;
        }

        if (realName.isEmpty()) {
            ToastUtil.initToast(context, "请核验企业代码");
            return;
        }

        if (affiliate.isEmpty()) {
            ToastUtil.initToast(context, "请选择部门/车队");
            return;
        }

        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_enterprise", enterpriseId);
        params.put("mi_enterprise_text", realName);
        params.put("mi_affiliate", affiliateId);
        params.put("mi_affiliate_text", affiliate);

        // Disabled so a second tap cannot send a duplicate join request while this one is pending.
        tv_entry.setEnabled(false);
        progressDialog.show();
        ApiManager.service(context, Constant.URL_ENTRY, params, new ResponseListener() {
            @Override
            public void onSuccess(String s) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(s, StateBean.class);
                //入职成功
                if (bean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "入职成功，等待企业审核");
                    // Clearing the saved user id and quit flag before opening LoginActivity and
                    // finishing means the user must log in again after joining.
                    sharedPreferenceutils.setUserId("");
                    sharedPreferenceutils.setQuit("");
                    Intent intent = new Intent(context, LoginActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    tv_entry.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                tv_entry.setEnabled(true);
                ToastUtil.initToast(context, error);
                progressDialog.dismiss();
            }
        });
    }
}
