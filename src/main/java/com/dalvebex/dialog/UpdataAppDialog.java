package com.dalvebex.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.R;

/**
 * Tells the user a newer version exists. "立即更新" opens the app's download page (the same page
 * as "检查更新" on the mine tab) in a browser; "以后再说", back or an outside tap close it.
 */
public class UpdataAppDialog extends BaseDialog {

    private static final String DOWNLOAD_PAGE = "https://www.pgyer.com/uXle";

    public UpdataAppDialog(final Activity activity) {
        super(activity, R.layout.dialog_updata_app);
        setCanceledOnTouchOutside(true);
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
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(DOWNLOAD_PAGE));
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "未找到可以打开下载页的浏览器", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
