/*
 * Builds the whole notice list once, in the constructor: each notice becomes an inflated row added
 * to a vertical container, and each row with files gets its own RecyclerView and adapter whose
 * taps go to the static openFile. The only instance state is the confirm listener, which the
 * caller sets after construction and before the user taps confirm; without it, confirm only closes
 * the dialog.
 */
package com.dalvebex.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalvebex.R;
import com.dalvebex.adapter.NoticeListAdapter;
import com.dalvebex.bean.NoticeBean;
import com.dalvebex.network.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread notices: for each one its title, date, text and attached files (a file opens in a
 * viewer when tapped). "我已阅读" closes the dialog and calls the listener, which marks the notices
 * read. There is no other way to close it.
 */
public class MessageDialog extends BaseDialog {

    // Fully qualified: inside a Dialog the simple name means DialogInterface.OnClickListener.
    private com.dalvebex.inter.OnClickListener onClickListener;

    public MessageDialog(final Activity activity, List<NoticeBean.ListDTO> notices) {
        super(activity, R.layout.dialog_message);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Runs after the base constructor and replaces its 0.8 width with 0.85 of the screen.
        setWidthRatio(0.85f, android.view.Gravity.CENTER);

        LinearLayout ll_notices = findViewById(R.id.ll_notices);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (NoticeBean.ListDTO notice : notices) {
            // Inflated against the container to get its layout params but not attached; addView
            // below attaches the row once it is filled.
            View item = inflater.inflate(R.layout.item_message_notice, ll_notices, false);
            ((TextView) item.findViewById(R.id.tv_notice_title)).setText(orEmpty(notice.getTitle()));
            TextView tv_notice_time = item.findViewById(R.id.tv_notice_time);
            // Only the date part of a "date time" value is shown.
            String date = orEmpty(notice.getCreateDate()).replace('T', ' ').split(" ")[0];
            tv_notice_time.setText(date);
            // An empty or missing date hides the view; a value starting with a space also gives an
            // empty first piece and hides it.
            tv_notice_time.setVisibility(date.isEmpty() ? View.GONE : View.VISIBLE);
            ((TextView) item.findViewById(R.id.tv_notice_content)).setText(orEmpty(notice.getContent()));

            // A null file list is swapped for an empty one so the check below needs no null test.
            List<NoticeBean.ListDTO.FileDTO> files = notice.getFile() == null
                    ? new ArrayList<NoticeBean.ListDTO.FileDTO>() : notice.getFile();
            RecyclerView recyclerView = item.findViewById(R.id.recyclerView);
            if (files.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                // The inner list passes scrolling to its parents instead of scrolling on its own.
                recyclerView.setNestedScrollingEnabled(false);
                NoticeListAdapter adapter = new NoticeListAdapter(R.layout.item_notice_file, files);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // The adapter's own data list is read at the tapped position; the cast is
                        // needed because the listener receives a wildcard adapter.
                        openFile(activity, (NoticeBean.ListDTO.FileDTO) adapter.getData().get(position));
                    }
                });
                recyclerView.setAdapter(adapter);
            }
            ll_notices.addView(item);
        }

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before the listener runs; with cancel turned off, this button is the only
                // way out.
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

    /**
     * Opens the file's address in a viewer; a relative address is taken from the app server.
     */
    private static void openFile(Activity activity, NoticeBean.ListDTO.FileDTO file) {
        String url = file.getUrl();
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "附件地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any address containing http anywhere counts as full; others are joined to
        // Constant.URL_HEAD as they are, with no separator added.
        if (!url.contains("http")) {
            url = Constant.URL_HEAD + url;
        }
        try {
            // If no app can view the address, the thrown ActivityNotFoundException becomes a toast
            // instead of a crash.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有可以打开该附件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
