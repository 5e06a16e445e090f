// Stand-in for the PhotoView library (com.bm.library): an ImageView that, once enable() is called,
// zooms with a pinch (up to setMaxScale), pans while zoomed and returns to fit on a double tap.
// A single tap still reaches its OnClickListener.
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private boolean enabled;
    private float maxScale = 2.5f;
    private float scale = 1f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setZoom(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (scale <= 1f) {
                    return false;
                }
                float limitX = getWidth() * (scale - 1f) / 2f;
                float limitY = getHeight() * (scale - 1f) / 2f;
                setTranslationX(clamp(getTranslationX() - dx, limitX));
                setTranslationY(clamp(getTranslationY() - dy, limitY));
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (scale > 1f) {
                    setZoom(1f, getWidth() / 2f, getHeight() / 2f);
                } else {
                    setZoom(maxScale, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** Turns on pinch zoom, pan and double-tap zoom. */
    public void enable() {
        enabled = true;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = Math.max(1f, maxScale);
        if (scale > this.maxScale) {
            setZoom(this.maxScale, getWidth() / 2f, getHeight() / 2f);
        }
    }

    /**
     * Zoom scales the whole view through its scale and pivot properties, so the background and
     * bounds grow as well and each change happens at once; the library's PhotoView zooms the image
     * matrix inside the view and animates the double-tap zoom.
     */
    private void setZoom(float newScale, float focusX, float focusY) {
        scale = Math.max(1f, Math.min(maxScale, newScale));
        setPivotX(focusX);
        setPivotY(focusY);
        setScaleX(scale);
        setScaleY(scale);
        if (scale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        }
    }

    private static float clamp(float v, float limit) {
        return Math.max(-limit, Math.min(limit, v));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        // Taps become clicks through onSingleTapConfirmed, so a double tap zooms instead of clicking.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
