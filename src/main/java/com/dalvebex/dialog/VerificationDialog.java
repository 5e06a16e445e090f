package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dalvebex.R;
import com.dalvebex.inter.OnForResultClickListener;

/**
 * Asks why a vehicle fails the departure check. "确定" needs a non-blank reason; it then closes
 * the dialog and passes the trimmed reason to the listener. "取消", back or an outside tap close
 * it without a result.
 */
public class VerificationDialog extends BaseDialog {

    private OnForResultClickListener onForResultClickListener;

    public VerificationDialog(Context context) {
        super(context, R.layout.dialog_verification);
        setCanceledOnTouchOutside(true);
        final EditText et_reason = findViewById(R.id.et_reason);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = et_reason.getText().toString().trim();
                if (reason.isEmpty()) {
                    Toast.makeText(getContext(), "请输入驳回原因", Toast.LENGTH_SHORT).show();
                    return;
                }
                dismiss();
                if (onForResultClickListener != null) {
                    onForResultClickListener.onClick(v, reason);
                }
            }
        });
    }

    /**
     * Sets the listener that receives the reason (named as the caller uses it).
     */
    public void OnForResultClickListener(OnForResultClickListener listener) {
        this.onForResultClickListener = listener;
    }
}
