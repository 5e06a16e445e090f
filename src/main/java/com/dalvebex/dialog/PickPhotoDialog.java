package com.dalvebex.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dalvebex.R;

/**
 * Bottom sheet to choose the photo source: R.id.tv_camera (拍照) or R.id.tv_location (相册).
 * The tapped view goes to the listener, which closes the sheet. "取消", back or an outside tap
 * close it without a choice.
 */
public class PickPhotoDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public PickPhotoDialog(Context context) {
        super(context, R.layout.dialog_pick_photo);
        setCanceledOnTouchOutside(true);
        setWidthRatio(1f, Gravity.BOTTOM);
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        };
        findViewById(R.id.tv_camera).setOnClickListener(choice);
        findViewById(R.id.tv_location).setOnClickListener(choice);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickLitener(com.dalvebex.inter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
