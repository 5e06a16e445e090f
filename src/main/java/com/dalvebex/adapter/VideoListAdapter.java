package com.dalvebex.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.greendao.bean.VideoBean;

import java.util.List;

/**
 * Videos of a training plan, numbered from 1. A watched video (read 1) is marked "已学完", the
 * one being played (playing 1) gets the playing background and "学习中", the rest "未学习".
 */
public class VideoListAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    public VideoListAdapter(int layoutResId, @Nullable List<VideoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoBean item) {
        holder.setText(R.id.tv_position, holder.getAdapterPosition() + 1 + "、");
        holder.setText(R.id.tv_title, item.getTpccsname());
        boolean playing = item.getRead() != 1 && item.getPlaying() == 1;
        // Reset on every bind, because rows are recycled.
        if (playing) {
            holder.setBackgroundResource(R.id.ll_bg, R.drawable.video_playing_bg);
        } else {
            holder.setBackgroundColor(R.id.ll_bg, Color.TRANSPARENT);
        }
        // The state label is optional in the row layout.
        TextView tv_state = holder.getViewOrNull(R.id.tv_state);
        if (tv_state != null) {
            if (item.getRead() == 1) {
                tv_state.setText("已学完");
            } else if (playing) {
                tv_state.setText("学习中");
            } else {
                tv_state.setText("未学习");
            }
        }
    }
}
