/*
 * Grows its top padding by the status bar height once, at construction, using
 * StatusBarHeightView's lookup.
 */
package com.dalvebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that adds the status bar height to its top padding, like StatusBarHeightView.
 */
public class StatusBarHeightViewRel extends RelativeLayout {

    public StatusBarHeightViewRel(Context context) {
        super(context);
        init();
    }

    public StatusBarHeightViewRel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StatusBarHeightViewRel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Adds to the padding taken from XML attributes; a later setPadding call replaces the sum, and
     * a second init would add the height twice.
     */
    private void init() {
        setPadding(getPaddingLeft(), getPaddingTop() + StatusBarHeightView.statusBarHeight(getContext()),
                getPaddingRight(), getPaddingBottom());
    }
}
