/*
 * Shows a paged, filterable list of question items fetched from the server, and lets the user
 * change filters, start a question session or open the record list. initView wires the refresh
 * layout so that pull-to-refresh resets page to 1 and load-more raises it, and both then call
 * getData. getData posts the search text and the filter fields, then merges the reply into
 * dataList, which the adapter displays. The filter dialogs only change state, liangstate or
 * xianshitate and reset page, so new values reach the server on the next getData call, such as a
 * tap on tv_search.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dalvebex.R;
import com.dalvebex.adapter.PersonnelListAdapter;
import com.dalvebex.bean.PersonnelListBean;
import com.dalvebex.dialog.EnterpriseDialog;
import com.dalvebex.dialog.TwoTypesDialog;
import com.dalvebex.inter.OnClickListener;
import com.dalvebex.inter.OnItemClickListener;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;
import com.dalvebex.view.NullMenuEditText;

import java.util.ArrayList;
import java.util.List;

public class PersonnelListActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    NullMenuEditText et_search;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_searchright)
    TextView tv_searchright;
    @BindView(R.id.tv_liangleiren)
    TextView tv_liangleiren;
    @BindView(R.id.tv_shifouxianshi)
    TextView tv_shifouxianshi;
    @BindView(R.id.btn_right)
    TextView btn_right;
    private ProgressDialog progressDialog;
    /**
     * Used as the Context for dialogs, intents and requests; it is the activity itself.
     */
    private Context context = this;
    /**
     * Handed to the adapter in initView; getData clears or extends this same list in place and
     * then calls notifyDataSetChanged.
     */
    private List<PersonnelListBean.DataDTO> dataList = new ArrayList<>();
    private PersonnelListAdapter adapter;
    private SharedPreferenceutils sharedPreferenceutils;
    private Handler handler;


    private int dayAccumulativeHour = 0;
    private long millisecond = 0;
    /**
     * Page number sent as "from", starting at 1; refresh and search reset it to 1, load-more adds
     * 1, and onError takes the increment back.
     */
    private int page=1;
    /**
     * Sent as "questionType": -1 for "全部", and 0 to 3 for the four types in the order of the
     * ll_fenchangxuanze list.
     */
    private int state=-1;
    /**
     * Sent as "peopleKind": -1 for "全部", 0 and 1 for the two identities offered in the
     * ll_liangleiren list.
     */
    private int liangstate=-1;
    /**
     * Not sent to the server; getData stamps it on every loaded item through setDaantype.
     */
    private int xianshitate=1;//1 显示 0 不显示

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_list;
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
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the item layout and dataList, so later changes to dataList show after
        // notifyDataSetChanged.
        adapter = new PersonnelListAdapter(R.layout.item_personnel_list, dataList);
        recyclerView.setAdapter(adapter);
        btn_right.setText("考试记录");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
               page=1;
               getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();

            }
        });
        // These labels match the starting values state = -1, liangstate = -1 and xianshitate = 1,
        // so the shown filters agree with what the first request sends.
        tv_searchright.setText("全部");
        tv_liangleiren.setText("全部");
        tv_shifouxianshi.setText("显示");

        // First load uses the defaults: from = 1, limit = 100, questionType = -1, peopleKind = -1,
        // plus whatever text et_search holds.
        getData();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Builds the request from the current page, search text and filters, and passes it to
     * ApiManager.service; the reply is handled later in the listener, which also ends the refresh
     * or load-more animation.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        // "from" carries the page number rather than an item offset, with 100 items per page; page
        // 3, for example, sends from = 3.
        params.put("from",page, new boolean[0]);
        params.put("limit", 100, new boolean[0]);
        // The search text is read when the request is built, so typed text takes effect only with
        // the next request.
        params.put("questionStem", et_search.getText().toString(), new boolean[0]);
        params.put("questionType", state, new boolean[0]);
        params.put("peopleKind", liangstate, new boolean[0]);
        ApiManager.service(context, Constant.GetTwoKindsPeopleQuestionsByPage, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // When the code is not "200", the list stays as it was and page is not rolled
                // back.
                PersonnelListBean bean = GsonUtil.parseJsonWithGson(response, PersonnelListBean.class);
                if (bean.getCode().equals("200")) {
                    // Page 1 replaces the list; an empty first page clears it, so results from an
                    // earlier search do not remain.
                    if (page == 1) {
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            dataList.clear();
                            adapter.notifyDataSetChanged();
                            return;
                        } else {
                            dataList.clear();
                            dataList.addAll(bean.getData());
                            // The loop covers the whole list, not only new items, so earlier pages
                            // also take the current xianshitate. For example, after choosing "不显示"
                            // and loading page 2, all 200 items get 0.
                            for (int i=0;i<dataList.size();i++){
                                dataList.get(i).setDaantype(xianshitate);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (bean.getData() == null || bean.getData().size() == 0) {
                            // An empty later page tells the layout there is no more data, which
                            // stops further load-more calls.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            dataList.addAll(bean.getData());
                            for (int i=0;i<dataList.size();i++){
                                dataList.get(i).setDaantype(xianshitate);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorMessage) {
                ToastUtil.initToast(context, errorMessage);
                progressDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Rolls back the failed increment so the next load-more asks for the same page: if
                // page 3 fails, page becomes 2 and the retry requests 3 again. Page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
        });

    }

    /**
     * Sets the question type filter from the tapped entry. Entries are matched by their text, not
     * their position, so the labels must equal those built in onViewClicked. An unmatched label
     * changes the shown text but leaves state and page as they were.
     */
    private void setshenhejieguo(List<String> shenhejieguolist) {
        EnterpriseDialog enterprisedialog = new EnterpriseDialog(context, shenhejieguolist, "请选择题型");
        enterprisedialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_searchright.setText(shenhejieguolist.get(position));
                if (shenhejieguolist.get(position).equals("全部")) {
                    state=-1;
                    page=1;
                } else if (shenhejieguolist.get(position).equals("单选题")) {
                    // For example, tapping "单选题" sets state to 0 and page to 1, so the next
                    // getData sends questionType = 0, from = 1.
                    state = 0;
                    page=1;

                } else if (shenhejieguolist.get(position).equals("多选题")) {
                state = 1;
                page=1;
            } else if (shenhejieguolist.get(position).equals("判断题")) {
                    state = 2;
                    page=1;
                } else if (shenhejieguolist.get(position).equals("案例分析题")) {
                    state = 3;
                    page=1;
                }
            }
        });
    }


    /**
     * Same pattern as setshenhejieguo, applied to liangstate and the tv_liangleiren label.
     */
    private void liangleiren(List<String> shenhejieguolist) {
        EnterpriseDialog enterprisedialog = new EnterpriseDialog(context, shenhejieguolist, "请选择两类人员身份");
        enterprisedialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_liangleiren.setText(shenhejieguolist.get(position));
                if (shenhejieguolist.get(position).equals("全部")) {
                    liangstate = -1;
                    page=1;
                }else if (shenhejieguolist.get(position).equals("企业负责人")) {
                    liangstate = 0;
                   page=1;
                } else if (shenhejieguolist.get(position).equals("安全管理员")) {
                    liangstate = 1;
                    page=1;

                }
            }
        });
    }

    /**
     * Changes only xianshitate and not page, because this value is not part of the request. It is
     * applied by the setDaantype loop in the next getData.
     */
    private void xianshiren(List<String> shenhejieguolist) {
        EnterpriseDialog enterprisedialog = new EnterpriseDialog(context, shenhejieguolist, "请选择是否显示正确答案");
        enterprisedialog.setOnItemDataClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                tv_shifouxianshi.setText(shenhejieguolist.get(position));
                if (shenhejieguolist.get(position).equals("显示")) {
                    xianshitate = 1;

                }else if (shenhejieguolist.get(position).equals("不显示")) {
                    xianshitate = 0;

                }
            }
        });
    }

    /**
     * Registers the dialog's click handler: tv_backplan opens PersonnelQuestionActivity with
     * "userType" "0", tv_goquestion with "1", and any other view does nothing.
     */
    private void videoDoneDialogClick(TwoTypesDialog dialog){
        dialog.setOnClickLitener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle =new Bundle();
                if(view.getId() == R.id.tv_backplan){
                    bundle.putString("userType","0");//企业负责人
                    startActivity(new Intent(context, PersonnelQuestionActivity.class).putExtras(bundle));
                }else if(view.getId() == R.id.tv_goquestion){
                    bundle.putString("userType","1");//安全管理员
                    startActivity(new Intent(context, PersonnelQuestionActivity.class).putExtras(bundle));
                }
            }
        });
    }

    /**
     * One handler serves all seven ids; the binding class forwards each click here.
     */
    @OnClick({R.id.tv_submit,R.id.ll_shifouxianshi,R.id.ll_liangleiren, R.id.tv_search, R.id.btn_right, R.id.ll_fenchangxuanze, R.id.btn_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left: {
                finish();
                break;
            }
            case R.id.btn_right: {
                startActivity(new Intent(context, PersonnelRecordListActivity.class));
                break;
            }
            case R.id.ll_shifouxianshi: {
                // The list order sets the order shown in the dialog; the dialog callbacks compare
                // entries by text.
                List<String> shenhejieguolist = new ArrayList<>();
                shenhejieguolist.add("显示");
                shenhejieguolist.add("不显示");
                xianshiren(shenhejieguolist);
                break;
            }
            case R.id.ll_liangleiren: {
                List<String> shenhejieguolist = new ArrayList<>();
                shenhejieguolist.add("全部");
                shenhejieguolist.add("企业负责人");
                shenhejieguolist.add("安全管理员");
                liangleiren(shenhejieguolist);
                break;
            }
            case R.id.ll_fenchangxuanze: {
                // Position 0 is "全部", so the question types map to state values 0 to 3 in this
                // order.
                List<String> shenhejieguolist = new ArrayList<>();
                shenhejieguolist.add("全部");
                shenhejieguolist.add("单选题");
                shenhejieguolist.add("多选题");
                shenhejieguolist.add("判断题");
                shenhejieguolist.add("案例分析题");
                setshenhejieguo(shenhejieguolist);
                break;
            }
            case R.id.tv_submit:
                // The dialog's handler is attached only after show(), through
                // videoDoneDialogClick.
                TwoTypesDialog twoTypesDialog = new TwoTypesDialog(context,
                        "请选择您的身份",
                        "企业负责人",
                        "安全管理员");
                twoTypesDialog.show();
                videoDoneDialogClick(twoTypesDialog);

                break;
            case R.id.tv_search:
                // Resets to page 1 so the results replace the list, using the current text and
                // filters.
                page = 1;
                getData();
                break;
        }
    }
}
