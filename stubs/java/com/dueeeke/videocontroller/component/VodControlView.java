// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): the bottom control bar of
// an on-demand video (bottom_container): play/pause, current time, seek bar, total time, full-screen
// button and a settings icon (iv_setting). The two ids are the host app's resource ids, looked up by
// name as a merged library layout would have them. touchSwitch / playSwitch show or hide the
// full-screen and play buttons; the seek bar only moves the video when the controller allows it.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Builds the bottom control bar in code and keeps its seek bar, times and play icon in step with
 * the controller's callbacks. Unlike the library's view, this stub has no thin progress line at
 * the bottom that stays visible while the bar is hidden.
 */
public class VodControlView extends FrameLayout implements IControlComponent {

    private final LinearLayout bottomContainer;
    private final ImageView playButton;
    private final TextView currentTime;
    private final SeekBar seekBar;
    private final TextView totalTime;
    private final ImageView fullScreenButton;
    private BaseVideoController controller;
    private boolean showFullScreenButton = true;
    private boolean showPlayButton = true;
    private boolean dragging;
    private int playState = VideoView.STATE_IDLE;

    public VodControlView(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        bottomContainer = new LinearLayout(context);
        bottomContainer.setId(hostId("bottom_container"));
        bottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        bottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        bottomContainer.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        bottomContainer.setPadding(pad, pad, pad, pad);
        bottomContainer.setVisibility(GONE);

        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controller != null) {
                    controller.togglePlay();
                }
            }
        });
        bottomContainer.addView(playButton);

        currentTime = timeLabel(context);
        bottomContainer.addView(currentTime);

        seekBar = new SeekBar(context);
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && controller != null && controller.getPlayer() != null) {
                    long duration = controller.getPlayer().getDuration();
                    currentTime.setText(BaseVideoController.stringForTime(duration * progress / bar.getMax()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                if (controller != null && controller.getPlayer() != null && controller.isCanChangePosition()) {
                    VideoView player = controller.getPlayer();
                    player.seekTo(player.getDuration() * bar.getProgress() / bar.getMax());
                }
            }
        });
        bottomContainer.addView(seekBar, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        totalTime = timeLabel(context);
        bottomContainer.addView(totalTime);

        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        fullScreenButton.setPadding(pad, 0, pad, 0);
        fullScreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFullScreen();
            }
        });
        bottomContainer.addView(fullScreenButton);

        ImageView setting = new ImageView(context);
        setting.setId(hostId("iv_setting"));
        setting.setImageResource(android.R.drawable.ic_menu_more);
        setting.setPadding(pad, 0, 0, 0);
        bottomContainer.addView(setting);

        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Shows (true) or hides the full-screen button on the right. */
    public void touchSwitch(boolean show) {
        showFullScreenButton = show;
        fullScreenButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows (true) or hides the play / pause button. */
    public void playSwitch(boolean show) {
        showPlayButton = show;
        playButton.setVisibility(show ? VISIBLE : GONE);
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
        boolean active = playState == VideoView.STATE_PREPARED || playState == VideoView.STATE_PLAYING
                || playState == VideoView.STATE_PAUSED || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED || playState == VideoView.STATE_PLAYBACK_COMPLETED;
        bottomContainer.setVisibility(isVisible && active ? VISIBLE : GONE);
        if (controller != null) {
            seekBar.setEnabled(controller.isCanChangePosition());
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        playButton.setImageResource(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERING
                || playState == VideoView.STATE_BUFFERED ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        playButton.setVisibility(showPlayButton ? VISIBLE : GONE);
        fullScreenButton.setVisibility(showFullScreenButton ? VISIBLE : GONE);
        if (playState == VideoView.STATE_IDLE) {
            seekBar.setProgress(0);
            currentTime.setText(BaseVideoController.stringForTime(0));
            totalTime.setText(BaseVideoController.stringForTime(0));
        }
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR || playState == VideoView.STATE_PREPARING) {
            bottomContainer.setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
        if (dragging) {
            return;
        }
        seekBar.setProgress(duration > 0 ? (int) (position * seekBar.getMax() / duration) : 0);
        currentTime.setText(BaseVideoController.stringForTime(position));
        totalTime.setText(BaseVideoController.stringForTime(duration));
    }

    private void toggleFullScreen() {
        if (controller == null || controller.getPlayer() == null) {
            return;
        }
        VideoView player = controller.getPlayer();
        Activity activity = findActivity(getContext());
        if (player.isFullScreen()) {
            player.stopFullScreen();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else {
            player.startFullScreen();
            if (activity != null) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    private int hostId(String name) {
        Context c = getContext();
        int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    private static TextView timeLabel(Context context) {
        TextView t = new TextView(context);
        t.setTextColor(Color.WHITE);
        t.setTextSize(12);
        t.setPadding(12, 0, 12, 0);
        t.setText(BaseVideoController.stringForTime(0));
        return t;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
