// Stand-in for the PickerView library (com.bigkoo.pickerview): a date picker shown as the
// platform's DatePickerDialog (title, confirm text and button colors from the builder). Confirming
// hands the chosen day (00:00 local time) to OnTimeSelectListener.onTimeSelect.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.DatePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private final TimePickerBuilder options;
    private DatePickerDialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
    }

    public void show() {
        // The dialog always opens on today's date; the library's picker can open on a date given
        // with setDate.
        Calendar now = Calendar.getInstance();
        dialog = new DatePickerDialog(options.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                if (options.listener != null) {
                    options.listener.onTimeSelect(picked.getTime(), view);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (options.titleText != null) {
            dialog.setTitle(options.titleText);
        }
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, options.submitText, dialog);
        // The cancel text is fixed here, while the library's builder can change it with
        // setCancelText.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", dialog);
        dialog.show();
        style(dialog.getButton(DialogInterface.BUTTON_POSITIVE), options.submitColor);
        style(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), options.cancelColor);
    }

    private void style(Button button, int color) {
        if (button != null) {
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.subCalSize);
        }
    }
}
