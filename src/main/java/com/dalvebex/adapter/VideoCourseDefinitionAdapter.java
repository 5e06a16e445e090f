package com.dalvebex.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.VideoCheckBean;

import java.util.List;

/**
 * Video quality options in the player's side drawer (高清/标清/流畅). The checked option is
 * shown in the theme colour, the others in white.
 */
public class VideoCourseDefinitionAdapter extends BaseQuickAdapter<VideoCheckBean, BaseViewHolder> {

    public VideoCourseDefinitionAdapter(int layoutResId, @Nullable List<VideoCheckBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoCheckBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setTextColor(R.id.tv_title, item.isCheck() ? Color.parseColor("#1E6FD9") : Color.WHITE);
    }
}
