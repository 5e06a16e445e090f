/*
 * Turns the touch stream into the four callback calls, keeping the recording and willCancel flags
 * so each call is sent once per change. ACTION_DOWN always starts a recording, and moves toggle
 * cancelling only while recording. UP or CANCEL ends the recording and restores the text read at
 * construction. With a callback set, every event is consumed, so normal click handling is bypassed
 * and performClick is called by hand on UP.
 */
package com.dalvebex.audio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按住说话 button. Pressing starts a recording, sliding the finger well above the button asks to
 * cancel it (sliding back continues), and lifting the finger stops it. Without a callback it is
 * a plain button.
 */
public class RecordAudioButton extends AppCompatButton {

    private OnVoiceButtonCallBack callBack;
    private CharSequence normalText;
    /**
     * True from ACTION_DOWN until UP or CANCEL. Moves and ends that arrive without it are
     * swallowed with no callback.
     */
    private boolean recording;
    private boolean willCancel;

    public RecordAudioButton(Context context) {
        super(context);
        init();
    }

    public RecordAudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordAudioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /** The text at rest comes from the layout, or is 按住 说话. */
    private void init() {
        if (getText() == null || getText().length() == 0) {
            setText("按住 说话");
        }
        // Saved once at construction, so text set from outside later is not restored after a
        // recording.
        normalText = getText();
    }

    public void setOnVoiceButtonCallBack(OnVoiceButtonCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (callBack == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                recording = true;
                willCancel = false;
                setPressed(true);
                setText("松开 结束");
                // Keeps a scrolling parent from taking over the gesture; otherwise the upward
                // slide could become a scroll and end the recording with ACTION_CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                callBack.onStartRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!recording) {
                    return true;
                }
                // Y is measured from the button's top edge, so a negative value is above it. At
                // density 2, the finger must be more than 100 px above.
                boolean outside = event.getY() < -cancelDistance();
                if (outside && !willCancel) {
                    willCancel = true;
                    setText("松开手指，取消发送");
                    callBack.onWillCancelRecord();
                } else if (!outside && willCancel) {
                    willCancel = false;
                    setText("松开 结束");
                    callBack.onContinueRecord();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!recording) {
                    return true;
                }
                recording = false;
                willCancel = false;
                setPressed(false);
                setText(normalText);
                // Only a real lift is reported as a click; a cancelled gesture still stops the
                // recording.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                // The cancel state is not passed here; it was reported earlier through
                // onWillCancelRecord.
                callBack.onStopRecord();
                return true;
            default:
                // Other actions, such as a second finger touching down, are consumed with no
                // effect.
                return true;
        }
    }

    /** How far above the button the finger must go to ask for cancelling: 50dp. */
    private float cancelDistance() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    public interface OnVoiceButtonCallBack {
        void onStartRecord();

        void onStopRecord();

        void onWillCancelRecord();

        void onContinueRecord();
    }
}
