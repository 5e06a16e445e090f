/*
 * Shows a user's profile. When the view is set up, it reads the stored user id and device value
 * from the "account" preferences, requests Constant.UserModels through ApiManager, and writes the
 * parsed fields into eleven TextViews. A ProgressDialog appears before the request and is
 * dismissed in both the success and the error callback. The only click target, tv_start, posts a
 * PeopleVehicleInformationPeopleFragmentEventbus event rather than calling anything directly, so
 * the reaction lives in whichever EventBus subscriber handles that type.
 * PeopleVehicleInformationPeopleFragment_ViewBinding fills and clears the view fields.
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
import com.dalvebex.adapter.MessageListAdapter;
import com.dalvebex.bean.MessageListBean;
import com.dalvebex.bean.UserModelPeoPleBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.view.PeopleVehicleInformationPeopleFragmentEventbus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PeopleVehicleInformationPeopleFragment extends BaseFragment {
    /**
     * These fields are package-private rather than private so that the binding class in this
     * package can assign them and set them to null.
     */
    @BindView(R.id.tv_cheliangleixing)
    TextView tv_cheliangleixing;
    @BindView(R.id.tv_bumen)
    TextView tv_bumen;
    @BindView(R.id.tv_hangyezhongwen)
    TextView tv_hangyezhongwen;
    @BindView(R.id.tv_cheliangmingcheng)
    TextView tv_cheliangmingcheng;
    @BindView(R.id.tv_chepaihao)
    TextView tv_chepaihao;
    @BindView(R.id.tv_chelilangshibiema)
    TextView tv_chelilangshibiema;
    @BindView(R.id.tv_cheliangzhuangtai)
    TextView tv_cheliangzhuangtai;
    @BindView(R.id.tv_lianxirendianhua)
    TextView tv_lianxirendianhua;
    @BindView(R.id.tv_zerenren)
    TextView tv_zerenren;
    @BindView(R.id.tv_qiyemingcheng)
    TextView tv_qiyemingcheng;
    @BindView(R.id.tv_chepaihaoyi)
    TextView tv_chepaihaoyi;

    /**
     * Created in initView and dismissed by the request callbacks, so getUserModel must not run
     * before initView.
     */
    private ProgressDialog progressDialog;
    private SharedPreferenceutils sharedPreferenceutils;
    private String hd_id, addra;

    private MessageListAdapter adapter;

    private List<MessageListBean.DataDTO> dataList = new ArrayList();

    private String ci_id;

    /**
     * Stores args as the fragment's arguments. initView dereferences getArguments() to read
     * "addra", so a fragment created without arguments fails there.
     */
    public static PeopleVehicleInformationPeopleFragment newInstance(Bundle args) {
        PeopleVehicleInformationPeopleFragment fragment = new PeopleVehicleInformationPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmrnt_people_vehicle_information_people;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        // The user id and device value sent with the request come from the preference file named
        // "account".
        sharedPreferenceutils = new SharedPreferenceutils(getActivity(), "account");
        progressDialog = new ProgressDialog(getActivity());

        addra = getArguments().getString("addra");
        getUserModel();
    }

    /**
     * 获取用户信息
     */
    private void getUserModel() {
        // Shown before the call and dismissed by either callback, so it stays visible until the
        // server answers or the request fails.
        progressDialog.show();
        HttpParams httpParams = new HttpParams();
        httpParams.put("mi_id", sharedPreferenceutils.getUserId());
        httpParams.put("mi_mac", sharedPreferenceutils.getUuId());


        ApiManager.service(getActivity(), Constant.UserModels, httpParams, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                UserModelPeoPleBean bean = GsonUtil.parseJsonWithGson(response, UserModelPeoPleBean.class);

                // Only the code string "200" fills the views. Any other code shows the server's
                // msg as a toast and leaves the views as they were.
                if (bean.getCode().equals("200")) {
                    tv_cheliangleixing.setText(bean.getData().getMi_name());
                    tv_bumen.setText(bean.getData().getMi_culture_text());
                    // Appending "" turns each value into a String, so setText treats it as text
                    // and never as a numeric resource id; a null value appears as the literal text
                    // null.
                    tv_hangyezhongwen.setText(bean.getData().getMi_age()+"");

                    // mi_sex 0 shows 男 and 1 shows 女; any other value leaves the previous text in
                    // place.
                    if( bean.getData().getMi_sex()==0){
                        tv_cheliangmingcheng.setText("男");
                    }else if( bean.getData().getMi_sex()==1){
                        tv_cheliangmingcheng.setText("女");
                    }


                    tv_chepaihao.setText(bean.getData().getAddress()+"");
                    tv_chelilangshibiema.setText(bean.getData().getDrtype_text()+"");

                    tv_cheliangzhuangtai.setText(bean.getData().getInname()+"");
                    tv_lianxirendianhua.setText(bean.getData().getMi_enterprise_text()+"");
                    tv_zerenren.setText(bean.getData().getMi_bak()+"");
                    tv_qiyemingcheng.setText(bean.getData().getMi_bak1()+"");
                    tv_chepaihaoyi.setText(bean.getData().getCarNumber()+"");
                } else {
                    ToastUtil.initToast(getActivity(), bean.getMsg());
                }
            }

            @Override
            public void onError(String exception) {
                // The error message is shown as it arrives, and then the dialog closes.
                ToastUtil.initToast(getActivity(), exception);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                // The string "2" is the event's only payload. Beyond posting it, the fragment does
                // nothing in response to its own click.
                PeopleVehicleInformationPeopleFragmentEventbus peopleVehicleInformationPeopleFragmentEventbus=new PeopleVehicleInformationPeopleFragmentEventbus("2");
                EventBus.getDefault().post(peopleVehicleInformationPeopleFragmentEventbus);
                break;

        }
    }
}
