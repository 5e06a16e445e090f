// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): the cover shown when a
// video has played to its end, with a "重新播放" button that plays it again from the start.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shows a dimmed cover with a replay button once playback has completed; unlike the library's
 * view, this stub has no button for leaving full screen and ignores player-state changes.
 */
public class CompleteView extends FrameLayout implements IControlComponent {

    private BaseVideoController controller;

    public CompleteView(Context context) {
        super(context);
        setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        setVisibility(GONE);
        setClickable(true);
        TextView replay = new TextView(context);
        replay.setText("重新播放");
        replay.setTextColor(Color.WHITE);
        replay.setTextSize(16);
        replay.setPadding(30, 20, 30, 20);
        replay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null && controller.getPlayer() != null) {
                    controller.getPlayer().replay(true);
                }
            }
        });
        addView(replay, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(BaseVideoController controller) {
        this.controller = controller;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
