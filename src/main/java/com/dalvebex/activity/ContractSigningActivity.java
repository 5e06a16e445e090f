package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.ContractSigningBean;
import com.dalvebex.bean.StateBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同签署, opened by the home tab while GetContractInfo lists unsigned contracts. The contracts are
 * shown one at a time: 查看合同 opens the document (PdfPreviewActivity), and 确认签署, once the box is
 * ticked, sends SetContractInfo with the contract id and the user's stored handwritten signature.
 * After the last one the screen closes; the home tab asks again on its next resume.
 */
public class ContractSigningActivity extends BaseActivity {
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_contract_title)
    TextView tv_contract_title;
    @BindView(R.id.cb_agree)
    CheckBox cb_agree;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private List<ContractSigningBean.DataDTO> dataList = new ArrayList<>();

    /**
     * Index into dataList of the contract on screen.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contract_signing;
    }

    @Override
    public void initView() {
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        getContractInfo();
    }

    /**
     * Posts mi_id and mi_mac. Code 200 with an empty list closes the screen: nothing is left to
     * sign.
     */
    private void getContractInfo() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.GetContractInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                ContractSigningBean bean = GsonUtil.parseJsonWithGson(response, ContractSigningBean.class);
                if (bean.getCode() == 200) {
                    dataList.clear();
                    if (bean.getData() != null) {
                        dataList.addAll(bean.getData());
                    }
                    index = 0;
                    if (dataList.size() == 0) {
                        finish();
                    } else {
                        showContract();
                    }
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                ToastUtil.initToast(context, error);
            }
        });
    }

    private void showContract() {
        ContractSigningBean.DataDTO dataDTO = dataList.get(index);
        tv_count.setText(String.format("第%d份/共%d份", index + 1, dataList.size()));
        tv_contract_title.setText(dataDTO.getTitle());
        cb_agree.setChecked(false);
        tv_sign.setEnabled(true);
    }

    /**
     * Opens the contract document. A url without "http" is taken as relative to Constant.URL_HEAD,
     * as elsewhere in the app.
     */
    private void viewContract() {
        if (dataList.size() == 0) {
            return;
        }
        ContractSigningBean.DataDTO dataDTO = dataList.get(index);
        String path = dataDTO.getUrl();
        if (path == null || path.equals("")) {
            ToastUtil.initToast(context, "合同文件不存在");
            return;
        }
        if (!path.contains("http")) {
            path = Constant.URL_HEAD + path;
        }
        // The name is both the viewer's title and its cached file name, so no path separators.
        String fileName = dataDTO.getTitle();
        if (fileName == null || fileName.equals("")) {
            fileName = "合同" + dataDTO.getId();
        }
        fileName = fileName.replace("/", "_");
        Bundle bundle = new Bundle();
        bundle.putString("fileName", fileName);
        bundle.putString("path", path);
        startActivity(new Intent(context, PdfPreviewActivity.class).putExtras(bundle));
    }

    /**
     * Posts mi_id, mi_mac, id (the contract) and write_photo (the stored signature image). Code
     * "200" moves on to the next contract, or closes the screen after the last.
     */
    private void sign() {
        if (dataList.size() == 0) {
            return;
        }
        if (!cb_agree.isChecked()) {
            ToastUtil.initToast(context, "请先阅读并同意合同");
            return;
        }
        String writePhoto = sharedPreferenceutils.getWritePhoto();
        if (writePhoto.equals("")) {
            ToastUtil.initToast(context, "请先在“我的-电子签名”中完成签名");
            return;
        }
        tv_sign.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        params.put("id", dataList.get(index).getId());
        params.put("write_photo", writePhoto);
        ApiManager.service(context, Constant.SetContractInfo, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                StateBean bean = GsonUtil.parseJsonWithGson(response, StateBean.class);
                if (bean.getCode().equals("200")) {
                    ToastUtil.initToast(context, "签署成功");
                    index++;
                    if (index < dataList.size()) {
                        showContract();
                    } else {
                        finish();
                    }
                } else {
                    tv_sign.setEnabled(true);
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                tv_sign.setEnabled(true);
                ToastUtil.initToast(context, error);
            }
        });
    }

    @OnClick({R.id.btn_left, R.id.tv_view_contract, R.id.tv_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_view_contract:
                viewContract();
                break;
            case R.id.tv_sign:
                sign();
                break;
        }
    }
}
