/*
 * Renders the rows of a numbered video list for BaseQuickAdapter, numbered from 1, showing each
 * banner's title and highlighting the row whose play flag is set. It also holds two helpers: one
 * turns milliseconds into a minutes:seconds string and one reads a media file's length.
 */
package com.dalvebex.activity;

import android.media.MediaPlayer;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.VideoCoursBannerBean;

import java.io.IOException;
import java.util.List;

public class VideoHomeListAdapter extends BaseQuickAdapter<VideoCoursBannerBean, BaseViewHolder> {

    public VideoHomeListAdapter(int layoutResIds, @Nullable List<VideoCoursBannerBean> datas) {
        super(layoutResIds, datas);
    }

    /**
     * Rows whose play flag is "1" get the playing background. Other rows have the
     * background cleared.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, VideoCoursBannerBean itemBean) {
        //操作view
        baseViewHolder.setText(R.id.tv_position, baseViewHolder.getPosition() + 1 + "、");
        baseViewHolder.setText(R.id.tv_title, itemBean.getBannername());
        // getPlay must not return null here, since equals is called on it; any value other than
        // "1" takes the else branch.
        if (itemBean.getPlay().equals("1"))
        {
            baseViewHolder.setBackgroundResource(R.id.ll_bg, R.drawable.video_playing_bg);
        }
        else
        {
            baseViewHolder.setBackgroundResource(R.id.ll_bg, 0);
        }
    }
    public static String formatDuring(long mss){
        StringBuffer sb = new StringBuffer();
        // Rounds to the nearest whole second first. For example 125400 ms becomes 125 s and prints
        // as 2:5 followed by a double quote, because seconds are not zero-padded; 59500 ms rounds
        // to 60 s and prints 1:0.
        long secs = Math.round(mss / 1000.0);
        sb.append(secs / 60);
        sb.append(":");
        // 取出秒数
        sb.append(secs % 60);
        sb.append("\"");
        return sb.toString();
    }
    // 获取媒体时长
    private long videoDurationList(String path) {
        // prepare runs synchronously and blocks the calling thread until the source is loaded. An
        // IOException is printed and swallowed, and the duration is then read from whatever state
        // the player reached.
        MediaPlayer mediaPlayer = new MediaPlayer();
        Uri uri = Uri.parse(path);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer.getDuration();
    }
}
