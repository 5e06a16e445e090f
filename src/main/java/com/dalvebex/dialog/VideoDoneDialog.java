package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;

import com.dalvebex.R;

/**
 * Shown when every video of a plan has been watched. "返回计划" is R.id.tv_backplan and "去考试"
 * is R.id.tv_goquestion; either closes the dialog and hands the tapped view to the listener.
 * There is no other way out of it.
 */
public class VideoDoneDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public VideoDoneDialog(Context context) {
        super(context, R.layout.dialog_video_done);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        };
        findViewById(R.id.tv_backplan).setOnClickListener(choice);
        findViewById(R.id.tv_goquestion).setOnClickListener(choice);
    }

    public void setOnClickLitener(com.dalvebex.inter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
