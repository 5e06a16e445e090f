package com.dalvebex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that hosts a document viewer. The share screen shows its PDF in its own view and only
 * asks this frame to stop displaying when it leaves: onStopDisplay drops whatever viewer the
 * frame holds.
 */
public class SuperFileView extends FrameLayout {

    public SuperFileView(Context context) {
        super(context);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onStopDisplay() {
        removeAllViews();
    }
}
