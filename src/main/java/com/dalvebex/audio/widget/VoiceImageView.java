/*
 * Plays its drawable as a frame animation on demand and rewinds it when stopped or detached from
 * the window.
 */
package com.dalvebex.audio.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class VoiceImageView extends AppCompatImageView {

    private Context mContext;

    public VoiceImageView(Context context) {
        super(context);
    }

    public VoiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startPlay() {
        // Assumes the drawable is an AnimationDrawable: any other type throws ClassCastException,
        // and no drawable at all is skipped.
        AnimationDrawable animation = (AnimationDrawable) getDrawable();
        if (animation != null) animation.start();
    }

    public void stopPlay() {
        AnimationDrawable animation = (AnimationDrawable) getDrawable();
        if (animation != null) {
            animation.stop();
            // Rewinds to frame 0 so the idle image is the first frame, not wherever playback
            // happened to stop.
            animation.selectDrawable(0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }
}
