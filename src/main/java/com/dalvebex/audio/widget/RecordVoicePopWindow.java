package com.dalvebex.audio.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * The tip shown in the middle of the screen while a voice note is recorded: the volume while
 * recording, the seconds left near the time limit, and the cancel / too-short hints. It never
 * takes the touches, so the record button keeps getting them.
 */
public class RecordVoicePopWindow extends PopupWindow {

    private final TextView tvCountdown;
    private final TextView tvMic;
    private final ProgressBar pbVolume;
    private final TextView tvTip;

    public RecordVoicePopWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_record_voice, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        View root = getContentView();
        tvCountdown = root.findViewById(R.id.tv_record_countdown);
        tvMic = root.findViewById(R.id.tv_record_mic);
        pbVolume = root.findViewById(R.id.pb_record_volume);
        tvTip = root.findViewById(R.id.tv_record_tip);
        setTouchable(false);
        setOutsideTouchable(false);
    }

    /** Shows the tip in the middle of the anchor's window. */
    @Override
    public void showAsDropDown(View anchor) {
        if (isShowing() || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        showRecordingTipView();
        showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    public void showRecordingTipView() {
        tvCountdown.setVisibility(View.GONE);
        tvMic.setVisibility(View.VISIBLE);
        tvMic.setText("录音中");
        pbVolume.setVisibility(View.VISIBLE);
        tvTip.setText("手指上滑，取消发送");
        tvTip.setBackgroundColor(Color.TRANSPARENT);
    }

    public void showCancelTipView() {
        tvCountdown.setVisibility(View.GONE);
        tvMic.setVisibility(View.VISIBLE);
        tvMic.setText("取消录音");
        pbVolume.setVisibility(View.GONE);
        tvTip.setText("松开手指，取消发送");
        tvTip.setBackgroundColor(Color.parseColor("#A03030"));
    }

    public void showRecordTooShortTipView() {
        tvCountdown.setVisibility(View.GONE);
        tvMic.setVisibility(View.VISIBLE);
        tvMic.setText("!");
        pbVolume.setVisibility(View.GONE);
        tvTip.setText("录音时间太短");
        tvTip.setBackgroundColor(Color.TRANSPARENT);
    }

    /** @param second the seconds left before the recording stops by itself */
    public void showTimeOutTipView(int second) {
        tvCountdown.setVisibility(View.VISIBLE);
        tvCountdown.setText(String.valueOf(second));
        tvMic.setVisibility(View.GONE);
        pbVolume.setVisibility(View.GONE);
        tvTip.setText("手指上滑，取消发送");
        tvTip.setBackgroundColor(Color.TRANSPARENT);
    }

    /** @param volume the loudness in decibels, 0 to 90 */
    public void updateCurrentVolume(int volume) {
        pbVolume.setProgress(Math.max(0, Math.min(pbVolume.getMax(), volume)));
    }
}
