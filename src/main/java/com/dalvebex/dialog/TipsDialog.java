package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * "温馨提示" box with a message and one "知道了" button. The button closes the dialog and then
 * calls the listener, if one is set. Back and outside taps do not close it.
 */
public class TipsDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public TipsDialog(Context context, String message) {
        super(context, R.layout.dialog_tips);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tv_message = findViewById(R.id.tv_message);
        tv_message.setText(message);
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
