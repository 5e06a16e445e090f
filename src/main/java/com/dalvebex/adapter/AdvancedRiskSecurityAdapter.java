/*
 * Lists risk check items in a BaseAdapter. Each row holds a condition text, a yes/no radio pair
 * and a three-column grid of options. A row's yes/no state lives in the item's userChiose value
 * and a grid option's state in its userChioseitem value. Clicks write these values and then
 * refresh the adapter, so the views are redrawn from the data. Each getView call inflates a fresh
 * row and a fresh nested AdvancedRiskSecurityNextAdapter for that item's option list.
 */
package com.dalvebex.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dalvebex.R;
import com.dalvebex.bean.AdvancedRiskSecurityBean;
import com.dalvebex.inter.OnItemRadioClickListener;

import java.util.ArrayList;
import java.util.List;

public class AdvancedRiskSecurityAdapter extends BaseAdapter {
    private OnItemRadioClickListener onItemRadioshiClickListener, onItemfouClickListener;
    private Context context;
    /**
     * Row data supplied by the caller; the adapter writes the user's answers into these items.
     */
    List<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO> checkBoxIDList;
    /**
     * Scratch list reused by every grid click; it is cleared and refilled with the clicked row's
     * options each time.
     */
    List<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO.IndustryWarningItemDetailInformingsDTO> checkBoxIDLists = new ArrayList<>();

    public AdvancedRiskSecurityAdapter(Context context, List<AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO> checkBoxIDList) {
        this.context = context;
        this.checkBoxIDList = checkBoxIDList;
    }

    public void onItemRadioshiClickListener(OnItemRadioClickListener onItemRadioshiClickListener) {
        this.onItemRadioshiClickListener = onItemRadioshiClickListener;
    }

    public void onItemfouClickListener(OnItemRadioClickListener onItemfouClickListener) {
        this.onItemfouClickListener = onItemfouClickListener;
    }

    @Override
    public int getCount() {
        // The row count follows the list given to the constructor.
        return checkBoxIDList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The passed convertView is ignored and a new row is inflated on each call, so no view
        // state carries over from a recycled row.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_advanced_risk_security, null);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.tv_connect.setText(checkBoxIDList.get(position).getDetermineCondition());

        // userChiose maps to the radios as follows: 2 leaves neither checked, 1 checks radio_shi
        // and 0 checks radio_fou. Any other value leaves them as inflated.
        if (checkBoxIDList.get(position).getUserChiose() == 2) {
            viewHolder.radio_shi.setChecked(false);
            viewHolder.radio_fou.setChecked(false);
        } else if (checkBoxIDList.get(position).getUserChiose() == 1) {
            viewHolder.radio_shi.setChecked(true);
            viewHolder.radio_fou.setChecked(false);
        } else if (checkBoxIDList.get(position).getUserChiose() == 0) {
            viewHolder.radio_shi.setChecked(false);
            viewHolder.radio_fou.setChecked(true);
        }
        viewHolder.radio_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the row this view was built for. After the value is set,
                // notifyDataSetChanged rebuilds the rows so both radios show the new state.
                checkBoxIDList.get(position).setUserChiose(1);
                Log.e("aaaaaaa", checkBoxIDList.get(position).getUserChiose() + "");
                notifyDataSetChanged();
            }
        });
        viewHolder.radio_fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBoxIDList.get(position).setUserChiose(0);
                Log.e("aaaaaaa", checkBoxIDList.get(position).getUserChiose() + "");
                notifyDataSetChanged();
            }
        });


        // Options are laid out three per line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        viewHolder.recyclerView.setLayoutManager(gridLayoutManager);

        // The nested adapter gets the list returned by this row's
        // getIndustryWarningItemDetailInformings.
        AdvancedRiskSecurityNextAdapter personalCenterAdapter = new AdvancedRiskSecurityNextAdapter(R.layout.item_goods_type, checkBoxIDList.get(position).getIndustryWarningItemDetailInformings());
        viewHolder.recyclerView.setAdapter(personalCenterAdapter);
        //子布局，添加一个点击事件
        personalCenterAdapter.addChildClickViewIds(R.id.ll_busheji);
        //子控件点击事件
        personalCenterAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {

                // Clearing first keeps options from a previously clicked row out of the lookup, so
                // index i maps into this row's options in the order the getter returns them.
                checkBoxIDLists.clear();
                // 用当前条目的选项覆盖临时列表
                checkBoxIDLists.addAll(checkBoxIDList.get(position).getIndustryWarningItemDetailInformings());
                // 当前点击的选项
                AdvancedRiskSecurityBean.DataDTO.IndustryWarningItemDetailsDTO.IndustryWarningItemDetailInformingsDTO detailInformingsDTO = checkBoxIDLists.get(i);
                Bundle bundle = new Bundle();
                // 点击选项时更新选中状态
                if (view.getId() == R.id.ll_busheji) {
                    // With exactly two options the pick is a single choice: every option whose
                    // selectionCase text equals the clicked one gets 1 and the rest get 0. For
                    // example, with options A and B, clicking B yields A = 0 and B = 1. With any
                    // other count the clicked option simply toggles between 0 and 1.
                    if (checkBoxIDLists.size() == 2) {
                        // 如果选项数量为2 ，直接单选设置
                        for (int k = 0; k < checkBoxIDLists.size(); k++) {
                            if (detailInformingsDTO.getSelectionCase().equals(checkBoxIDLists.get(k).getSelectionCase())) {
                                checkBoxIDLists.get(k).setUserChioseitem(1);
                            } else {
                                checkBoxIDLists.get(k).setUserChioseitem(0);
                            }
                        }
                    } else {
                        // 否则复选设置
                        if (detailInformingsDTO.getUserChioseitem() == 0) {
                            detailInformingsDTO.setUserChioseitem(1);
                        } else {
                            detailInformingsDTO.setUserChioseitem(0);
                        }
                    }
                }
                // Only the nested grid is refreshed; option clicks do not touch the outer row's
                // radios.
                personalCenterAdapter.notifyDataSetChanged();
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_connect)
        TextView tv_connect;
        @BindView(R.id.radio_shi)
        RadioButton radio_shi;
        @BindView(R.id.radio_fou)
        RadioButton radio_fou;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        /**
         * ButterKnife.bind fills the four fields from the row view, so they are usable as soon as
         * the constructor returns.
         */
        ViewHolder(View view) {
            //自动找到id
            ButterKnife.bind(this, view);
        }
    }

}
