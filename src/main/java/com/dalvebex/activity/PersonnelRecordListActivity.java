/*
 * Lists the current user's saved exam results from the local database. initView builds the adapter
 * around dataList, then fills that same list from a query by the stored user id, reverses it and
 * notifies the adapter; onResume does not reload, so the list reflects the data as it was when the
 * screen was created.
 */
package com.dalvebex.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalvebex.R;
import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.utils.PersonnelBeanDaoUtils;
import com.dalvebex.utils.SharedPreferenceutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PersonnelRecordListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<PersonnelBean> dataList = new ArrayList<>();
    private Context context = PersonnelRecordListActivity.this;
    private SharedPreferenceutils sharedPreferenceutils;
    private ProgressDialog progressDialog;
    private PersonnelRecordListAdapter adapter;
    private PersonnelBeanDaoUtils personnelBeanDaoUtils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {

        sharedPreferenceutils=new SharedPreferenceutils(context,"account");
        progressDialog=new ProgressDialog(context);
        personnelBeanDaoUtils=new PersonnelBeanDaoUtils(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds dataList itself, so filling the list afterwards and calling
        // notifyDataSetChanged is enough to show the rows.
        adapter = new PersonnelRecordListAdapter(R.layout.item_personnel_record_list, dataList);
        recyclerView.setAdapter(adapter);
        dataList.clear();
        // Matches records by the user id from the account preferences, the same id
        // PersonnelQuestionActivity saves with each result.
        dataList.addAll(personnelBeanDaoUtils.queryByQueryBuilder(sharedPreferenceutils.getUserId()));
        // Reversal puts the last row returned by the query at the top.
        Collections.reverse(dataList);
        adapter.notifyDataSetChanged();
    }


    @OnClick({R.id.btn_left})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The back button only closes the screen.
            case R.id.btn_left :
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personnel_record_list;
    }

    @Override
    protected boolean setTitleBar() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
