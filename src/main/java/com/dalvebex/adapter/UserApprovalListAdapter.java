package com.dalvebex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.UserModelBean;

import java.util.List;

/**
 * The user's approvers on the mine tab: name and phone. Tapping a row (handled by
 * the host) calls the phone number.
 */
public class UserApprovalListAdapter extends BaseQuickAdapter<UserModelBean.DataDTO, BaseViewHolder> {

    public UserApprovalListAdapter(int layoutResId, @Nullable List<UserModelBean.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, UserModelBean.DataDTO item) {
        holder.setText(R.id.tv_name, orEmpty(item.getMi_name()));
        holder.setText(R.id.tv_phone, orEmpty(item.getPhone()));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
