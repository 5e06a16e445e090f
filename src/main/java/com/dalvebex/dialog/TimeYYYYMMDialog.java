package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.inter.OnForResultClickListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year-and-month picker. initView(title) fills and shows it, set on the current month; "确定"
 * closes it and passes the pick as "yyyy-MM" (for example "2024-03") to the listener. "取消",
 * back or an outside tap close it without a result.
 */
public class TimeYYYYMMDialog extends BaseDialog {

    // How many years back the year wheel reaches.
    private static final int YEARS_BACK = 10;

    private OnForResultClickListener onForResultClickListener;

    public TimeYYYYMMDialog(Context context) {
        super(context, R.layout.dialog_time_yyyymm);
        setCanceledOnTouchOutside(true);
    }

    public void initView(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        final NumberPicker np_year = findViewById(R.id.np_year);
        final NumberPicker np_month = findViewById(R.id.np_month);
        np_year.setMinValue(year - YEARS_BACK);
        np_year.setMaxValue(year);
        np_year.setValue(year);
        np_year.setWrapSelectorWheel(false);
        np_year.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        np_month.setMinValue(1);
        np_month.setMaxValue(12);
        np_month.setValue(now.get(Calendar.MONTH) + 1);
        np_month.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = String.format(Locale.US, "%04d-%02d", np_year.getValue(), np_month.getValue());
                dismiss();
                if (onForResultClickListener != null) {
                    onForResultClickListener.onClick(v, result);
                }
            }
        });
        show();
    }

    public void setOnForResultClickListener(OnForResultClickListener listener) {
        this.onForResultClickListener = listener;
    }
}
