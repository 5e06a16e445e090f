package com.dalvebex.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.inter.OnItemClickListener;

import java.util.List;

/**
 * Pick one entry of a list. The dialog shows itself as soon as it is built. Tapping a row closes
 * it and gives the listener the row view and the row's index in the list passed in. "取消", back
 * or an outside tap close it without a pick.
 */
public class EnterpriseDialog extends BaseDialog {

    // Rows shown before the list scrolls inside the dialog.
    private static final int VISIBLE_ROWS = 6;

    private OnItemClickListener onItemClickListener;

    public EnterpriseDialog(Context context, List<String> items, String title) {
        super(context, R.layout.dialog_enterprise);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_enterprise_dialog, R.id.tv_name, items));
        if (items.size() > VISIBLE_ROWS) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = dp(48) * VISIBLE_ROWS;
            listView.setLayoutParams(params);
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(view, position);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        show();
    }

    public void setOnItemDataClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
