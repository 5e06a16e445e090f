/*
 * Lists the files attached to a notice, one numbered row per file showing its full file name.
 */
package com.dalvebex.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.NoticeBean;

import java.util.List;

public class NoticeListAdapter extends BaseQuickAdapter<NoticeBean.ListDTO.FileDTO, BaseViewHolder> {

    public NoticeListAdapter(int layoutResId, @Nullable List<NoticeBean.ListDTO.FileDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean.ListDTO.FileDTO item) {
        // Positions start at 0, so the first file reads "1."; the name and extension are joined
        // with a dot, so name "report" with ext "pdf" gives "report.pdf".
        holder.setText(R.id.tv_position, String.format("%d.", holder.getPosition() + 1));
        holder.setText(R.id.tv_fileName, String.format("%s.%s", item.getName(), item.getExt()));
    }
}
