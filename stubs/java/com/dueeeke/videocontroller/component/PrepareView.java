// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): the start button shown
// before playback and the spinner shown while the video is preparing or buffering.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Shows a start button while idle and a spinner while preparing or buffering; unlike the library's
 * view, this stub has no thumbnail image or mobile-network warning, and never hides the view
 * itself.
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private final ImageView startButton;
    private final ProgressBar loading;
    private BaseVideoController controller;

    public PrepareView(Context context) {
        super(context);
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null && controller.getPlayer() != null) {
                    controller.getPlayer().start();
                }
            }
        });
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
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
        startButton.setVisibility(playState == VideoView.STATE_IDLE ? VISIBLE : GONE);
        boolean busy = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        loading.setVisibility(busy ? VISIBLE : GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
