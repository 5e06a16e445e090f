/*
 * Shows the current user's messages, loading the newest page on startup and extending the list on
 * demand. initView builds the adapter over dataList, and both requests change that same list in
 * place: getMessage clears and refills it, addMessage appends to it. showList then refreshes the
 * adapter and swaps the empty hint and the list. Both requests send the stored user id and device
 * id from the "account" preferences. Each shows the progress dialog and dismisses it on success
 * and on error.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.dalvebex.R;
import com.dalvebex.adapter.MessageListAdapter;
import com.dalvebex.bean.MessageListBean;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.dalvebex.utils.GsonUtil;
import com.dalvebex.utils.SharedPreferenceutils;
import com.dalvebex.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属消息: the messages sent to this user. URL_MESSAGE gives the newest page; 加载更多 asks
 * URL_ADDMESSAGE for the page older than the last message shown (its lm_id) and appends it.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.tv_more)
    TextView tv_more;

    /**
     * The activity itself, used as the context for preferences, the dialog, requests and toasts.
     */
    private Context context = this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private MessageListAdapter adapter;
    /**
     * The adapter was built on this list object, so the list is changed in place with clear and
     * addAll rather than replaced.
     */
    private List<MessageListBean.DataDTO> dataList = new ArrayList<>();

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
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        // Must be set before getMessage runs, because its parameters come from these preferences.
        sharedPreferenceutils = new SharedPreferenceutils(context, "account");
        progressDialog = new ProgressDialog(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MessageListAdapter(R.layout.item_message, dataList);
        recyclerView.setAdapter(adapter);
        // The first page loads as soon as the views are ready; the list itself is the only paging
        // state.
        getMessage();
    }

    /**
     * Posts mi_id and mi_mac; code "200" replaces the list with the newest messages.
     */
    private void getMessage() {
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        ApiManager.service(context, Constant.URL_MESSAGE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                MessageListBean bean = GsonUtil.parseJsonWithGson(response, MessageListBean.class);
                // The code is compared as a string. Any other value shows the server's message and
                // leaves the list as it was.
                if (bean.getCode().equals("200")) {
                    dataList.clear();
                    // A null data field counts as an empty page, so the list stays empty and
                    // showList reveals the empty hint.
                    if (bean.getData() != null) {
                        dataList.addAll(bean.getData());
                    }
                    showList();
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

    /**
     * Posts mi_id, mi_mac and lm_id (the oldest message shown); code "200" appends the older
     * messages, and an empty page says there are no more.
     */
    private void addMessage() {
        // With nothing shown there is no lm_id to page from, so a tap on 加载更多 reloads the newest
        // page instead.
        if (dataList.size() == 0) {
            getMessage();
            return;
        }
        // Stays disabled until the request returns either way, so repeated taps cannot send the
        // same lm_id twice and append the same page twice.
        tv_more.setEnabled(false);
        progressDialog.show();
        HttpParams params = new HttpParams();
        params.put("mi_id", sharedPreferenceutils.getUserId());
        params.put("mi_mac", sharedPreferenceutils.getUuId());
        // Takes the id of the last element, index size - 1; with 20 messages shown it sends the
        // lm_id of dataList.get(19).
        params.put("lm_id", String.valueOf(dataList.get(dataList.size() - 1).getLm_id()));
        ApiManager.service(context, Constant.URL_ADDMESSAGE, params, new ResponseListener() {
            @Override
            public void onSuccess(String response) {
                progressDialog.dismiss();
                tv_more.setEnabled(true);
                MessageListBean bean = GsonUtil.parseJsonWithGson(response, MessageListBean.class);
                if (bean.getCode().equals("200")) {
                    // An empty or null page only shows a toast. The list is untouched and showList
                    // is not called, so the views stay as they were.
                    if (bean.getData() == null || bean.getData().size() == 0) {
                        ToastUtil.initToast(context, "没有更多消息了");
                    } else {
                        dataList.addAll(bean.getData());
                        showList();
                    }
                } else {
                    ToastUtil.initToast(context, bean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                progressDialog.dismiss();
                tv_more.setEnabled(true);
                ToastUtil.initToast(context, error);
            }
        });
    }

    /**
     * Called after every change to dataList; the list and the empty hint are never visible at the
     * same time.
     */
    private void showList() {
        adapter.notifyDataSetChanged();
        tv_empty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(dataList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.btn_left, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.tv_more:
                addMessage();
                break;
        }
    }
}
