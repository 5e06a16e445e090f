package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;

/**
 * A title and two choices. The first choice is the view R.id.tv_backplan and the second
 * R.id.tv_goquestion; either closes the dialog and passes the tapped view to the listener, which
 * tells them apart by id. Back or an outside tap closes it without a choice.
 */
public class TwoTypesDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public TwoTypesDialog(Context context, String title, String firstChoice, String secondChoice) {
        super(context, R.layout.dialog_two_types);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        TextView tv_backplan = findViewById(R.id.tv_backplan);
        TextView tv_goquestion = findViewById(R.id.tv_goquestion);
        tv_backplan.setText(firstChoice);
        tv_goquestion.setText(secondChoice);
        View.OnClickListener choice = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        };
        tv_backplan.setOnClickListener(choice);
        tv_goquestion.setOnClickListener(choice);
    }

    public void setOnClickLitener(com.dalvebex.inter.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
