// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): the cover shown when the
// video cannot be played, with a "点此重试" button that prepares it again from where it stopped.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Black cover that shows only when the attached controller reports STATE_ERROR and hides on any
 * other play state; its retry text hides the cover and replays from the current position, and does
 * nothing before attach.
 */
public class ErrorView extends FrameLayout implements IControlComponent {

    private BaseVideoController controller;

    public ErrorView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView message = new TextView(context);
        message.setText("视频播放异常");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        box.addView(message);
        TextView retry = new TextView(context);
        retry.setText("点此重试");
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(14);
        retry.setPadding(30, 20, 30, 20);
        retry.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null && controller.getPlayer() != null) {
                    setVisibility(GONE);
                    controller.getPlayer().replay(false);
                }
            }
        });
        box.addView(retry);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
