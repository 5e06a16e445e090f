package com.dalvebex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalvebex.R;
import com.dalvebex.activity.PrivacyAgreement;
import com.dalvebex.activity.UserAgreement;
import com.dalvebex.utils.SharedPreferenceutils;

/**
 * First-run notice on the login screen: what the app's permissions are used for, with links to
 * the user agreement and the privacy policy. "同意" records that the notice was accepted (so
 * LoginActivity no longer shows it) and closes it; "不同意" closes the login screen. Back and
 * outside taps do nothing.
 */
public class PermissionDialog extends BaseDialog {

    public PermissionDialog(final Activity activity) {
        super(activity, R.layout.dialog_permission);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserAgreement.class));
            }
        });
        findViewById(R.id.tv_privacy_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, PrivacyAgreement.class));
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                activity.finish();
            }
        });
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SharedPreferenceutils(activity, "account").setBoolisFirst(true);
                dismiss();
            }
        });
    }
}
