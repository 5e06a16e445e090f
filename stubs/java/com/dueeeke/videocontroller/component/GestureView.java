// Stand-in for the dkplayer video library (com.dueeeke.videocontroller): shows the target time
// ("01:20 / 10:00") while the user drags sideways to seek (when the controller allows seeking).
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Shows the seek target and duration while the user drags sideways; unlike the library's view,
 * this stub shows no brightness or volume changes, since its controller reports only seeking.
 */
public class GestureView extends FrameLayout implements IControlComponent, BaseVideoController.SlideListener {

    private final TextView label;

    public GestureView(Context context) {
        super(context);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setTextSize(16);
        label.setBackgroundColor(Color.argb(0x99, 0, 0, 0));
        label.setPadding(24, 12, 24, 12);
        label.setVisibility(GONE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void attach(BaseVideoController controller) {
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onSlide(long target, long duration) {
        label.setText(BaseVideoController.stringForTime(target) + " / " + BaseVideoController.stringForTime(duration));
        label.setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        label.setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(long duration, long position) {
    }
}
