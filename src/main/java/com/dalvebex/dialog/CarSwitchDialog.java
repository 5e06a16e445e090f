package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * Yes/no question. "确定" closes the dialog and calls the listener; "取消", back or an outside
 * tap only close it.
 */
public class CarSwitchDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public CarSwitchDialog(Context context, String message) {
        super(context, R.layout.dialog_car_switch);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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
