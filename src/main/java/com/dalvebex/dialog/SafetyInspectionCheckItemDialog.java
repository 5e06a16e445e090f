package com.dalvebex.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.bean.SafetyInspectionBean;

/**
 * Details of one inspection item: what to check (title) and what can happen if it is neglected
 * (consequence). "关闭", back or an outside tap close it.
 */
public class SafetyInspectionCheckItemDialog extends BaseDialog {

    public SafetyInspectionCheckItemDialog(Context context, SafetyInspectionBean.DataDTO.ContentDTO contentDTO) {
        super(context, R.layout.dialog_safety_inspection_check_item);
        setCanceledOnTouchOutside(true);
        String title = contentDTO.getTitle();
        String consequence = contentDTO.getConsequence();
        ((TextView) findViewById(R.id.tv_item_title)).setText(TextUtils.isEmpty(title) ? "" : title);
        ((TextView) findViewById(R.id.tv_item_consequence)).setText(TextUtils.isEmpty(consequence) ? "无" : consequence);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
