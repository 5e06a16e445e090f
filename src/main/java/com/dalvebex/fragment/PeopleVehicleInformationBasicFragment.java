/*
 * Shows one vehicle's basic information. initView reads the vehicle id from the arguments and a
 * device id from the "account" preferences, then shows a progress dialog and requests the
 * car-information endpoint. On success with code 200, the response is parsed and written into ten
 * TextViews; any other code, or a transport error, shows a toast instead. Tapping tv_start posts
 * an EventBus event carrying "2", leaving the reaction to whichever subscriber receives it.
 */
package com.dalvebex.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.bean.PeopleVehicleInformationBasicBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.view.PeopleVehicleInformationBasicFragmentEventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * 车辆信息----基本信息
 */
public class PeopleVehicleInformationBasicFragment extends BaseFragment {
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;//部门
    @BindView(R.id.tv_cheliangleixing)
    TextView tv_cheliangleixing;// 交通工具类型
    @BindView(R.id.tv_cheliangmingcheng)
    TextView tv_cheliangmingcheng;//交通工具名称
    @BindView(R.id.tv_chelilangshibiema)
    TextView tv_chelilangshibiema;//车辆识别码
    @BindView(R.id.tv_chepaihao)
    TextView tv_chepaihao; //车牌号
    @BindView(R.id.tv_cheliangzhuangtai)
    TextView tv_cheliangzhuangtai;//车辆状态
    @BindView(R.id.tv_hangyezhongwen)
    TextView tv_hangyezhongwen;//行业中文
    @BindView(R.id.tv_lianxirendianhua)
    TextView tv_lianxirendianhua;// 联系人电话
    @BindView(R.id.tv_qiyemingcheng)
    TextView tv_qiyemingcheng;//企业名称
    @BindView(R.id.tv_zerenren)
    TextView tv_zerenren;//责任人
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private String ci_id;

    //将参数对象传到Fragment中
    public static PeopleVehicleInformationBasicFragment newInstance(Bundle args) {
        PeopleVehicleInformationBasicFragment fragment = new PeopleVehicleInformationBasicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_people_vehicle_information_basic;
    }

    @Override
    public void initView() {
        // Runs the request immediately. Its callback writes into the bound TextViews, so those
        // fields need to be bound when the reply arrives.
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());
        // If the Bundle lacks "ci_id", getString yields null and that null is sent as carId.
        ci_id = getArguments().getString("ci_id");//获取参数
        getData();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sends the device id as mi_mac and the vehicle id as carId. Both callbacks dismiss the dialog
     * shown at the start.
     */
    private void getData() {
        progressDialog.show();
        HttpParams p = new HttpParams();
        p.put("mi_mac", sharedPreferenceutils.getUuId());
        p.put("carId", ci_id);
        ApiManager.service(getActivity(), Constant.GetCarInformationModel, p, new ResponseListener() {
            @Override
            public void onSuccess(String s) {
                // Dismissed before parsing, so the dialog closes whether the code is 200 or not.
                progressDialog.dismiss();
                PeopleVehicleInformationBasicBean data = GsonUtil.parseJsonWithGson(s, PeopleVehicleInformationBasicBean.class);
                if (data.getCode() == 200) {
                    // Concatenating with "" turns each value into text; a null value shows as the
                    // word null.
                    tv_cheliangleixing.setText(data.getData().getCi_typeName() + "");//交通工具类型
                    tv_bumen.setText(data.getData().getCi_affiliate_text() + "");//部门
                    tv_hangyezhongwen.setText(data.getData().getCi_industry_text() + "");//行业
                    tv_cheliangmingcheng.setText(data.getData().getCi_name() + "");//车辆名称
                    tv_chepaihao.setText(data.getData().getCi_number() + "");// 车牌号
                    tv_chelilangshibiema.setText(data.getData().getCi_license() + "");//车辆识别号
                    // Only states 0 and 1 set text; any other value leaves the view's existing
                    // text unchanged.
                    if (data.getData().getCi_state() == 0) {
                        tv_cheliangzhuangtai.setText("未出车");
                    } else if (data.getData().getCi_state() == 1) {
                        tv_cheliangzhuangtai.setText("出车中");
                    }
                    tv_lianxirendianhua.setText(data.getData().getCi_phone() + "");
                    tv_zerenren.setText(data.getData().getCi_responsibility() + "");
                    tv_qiyemingcheng.setText(data.getData().getCi_enterprise_text() + "");
                } else {
                    // A non-200 code shows the server's msg text as the toast.
                    ToastUtil.initToast(getActivity(), data.getMsg());
                }
            }

            @Override
            public void onError(String s) {
                // Shows the error string first, then dismisses the dialog.
                ToastUtil.initToast(getActivity(), s);
                progressDialog.dismiss();
            }
        });

    }

    @OnClick(R.id.tv_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // The string "2" is the whole payload, and subscribers decide what to do with it.
                EventBus.getDefault().post(new PeopleVehicleInformationBasicFragmentEventbus("2"));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
