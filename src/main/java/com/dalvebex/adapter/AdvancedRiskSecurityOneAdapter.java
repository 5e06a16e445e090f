/*
 * Shows a list of strings, each prefixed with its one-based position, for example "2、text" for the
 * second row.
 */
package com.dalvebex.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;

import java.util.List;

public class AdvancedRiskSecurityOneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdvancedRiskSecurityOneAdapter(int layoutResIds, @Nullable List<String> datas) {
        super(layoutResIds, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
        //操作view
        String busheji = String.valueOf(baseViewHolder.getAdapterPosition() + 1);
        baseViewHolder.setText(R.id.tv_busheji, busheji + "、" + item);

    }
}
