/*
 * Lists playback course entries with a number starting at one, the course name and its length in
 * minutes. The divider line is hidden under the last row only. A static helper turns milliseconds
 * into minutes and seconds.
 */
package com.dalvebex.adapter;

import android.media.MediaPlayer;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalvebex.R;
import com.dalvebex.bean.PlayBackBean;

import java.io.IOException;
import java.util.List;

public class PlaybackAdapter extends BaseQuickAdapter<PlayBackBean.CourseDataDTO, BaseViewHolder> {
    public PlaybackAdapter(int layoutResId, List<PlayBackBean.CourseDataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlayBackBean.CourseDataDTO item) {
        // The int addition runs before the string concatenation, so position 0 shows "1、".
        helper.setText(R.id.tv_position, helper.getPosition() + 1 + "、");
        helper.setText(R.id.tv_title, item.getTpc_cs_name());
        helper.setText(R.id.tv_duration,item.getTpc_minute()+"分钟");

        // Compares the position with the last index of getData(). Both branches set the line's
        // visibility so that a reused row view does not keep a hidden line from an earlier row.
        if (helper.getPosition() == getData().size()-1){
            helper.setGone(R.id.line,true);
        } else {
            helper.setGone(R.id.line,false);
        }
    }

    /**
     * Rounds milliseconds to whole seconds and splits them into minutes and seconds, with seconds
     * not zero-padded.
     * For example, 125400 gives 2:5".
     */
    public static String formatDuring(long mss) {
        // Dividing by 1000.0 keeps the fraction for Math.round. For example, 59500 gives 59.5,
        // which rounds to 60 seconds and formats as 1:0".
        long secs = Math.round(mss / 1000.0);
        long minutes = secs / 60;
        long seconds = secs % 60;
        return minutes + ":" + seconds + "\"";
    }

    private long videoDurationList(String videoUrl){
        Uri uri;
        MediaPlayer mediaPlayer;
        mediaPlayer = new MediaPlayer();
        uri = Uri.parse(videoUrl);
        try {
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaPlayer.getDuration();
    }
}
