package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * Message about the video player (an error or the end of a series) with one "确定" button that
 * closes the dialog and then calls the listener. It cannot be dismissed otherwise.
 */
public class VideoErrorDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public VideoErrorDialog(Context context, String message) {
        super(context, R.layout.dialog_video_error);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });
    }

    public void setOnClickLitener(com.dalvebex.inter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
