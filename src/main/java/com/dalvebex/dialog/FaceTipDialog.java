package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * Notice with one "确定" button. The button closes the dialog and then calls the listener, if
 * one is set. The dialog can only be left through the button.
 */
public class FaceTipDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public FaceTipDialog(Context context, String message) {
        super(context, R.layout.dialog_face_tip);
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
