package com.dalvebex.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * TextureView clipped to a rounded rectangle; a radius of half the side gives a circle.
 */
public class RoundTextureView extends TextureView {

    private int radius = 0;

    public RoundTextureView(Context context) {
        super(context);
    }

    public RoundTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /** Applies the radius: the view is clipped to its rounded outline. */
    public void turnRound() {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight(), radius);
            }
        });
        setClipToOutline(true);
        invalidateOutline();
    }
}
