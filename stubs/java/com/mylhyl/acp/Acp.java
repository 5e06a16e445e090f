// Stand-in for the Acp permission library (com.mylhyl.acp): Acp.getInstance(ctx).request(options,
// listener) checks each permission with the platform (ContextCompat.checkSelfPermission). When all
// are held, onGranted runs at once; otherwise AcpActivity asks the user for the missing ones and
// reports onGranted or onDenied(refused permissions).
package com.mylhyl.acp;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Acp {

    private static Acp instance;

    private final Context context;

    private Acp(Context context) {
        this.context = context;
    }

    public static synchronized Acp getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) {
            instance = new Acp(app);
        }
        return instance;
    }

    public void request(AcpOptions options, AcpListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : options.getPermissions()) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
        } else {
            AcpActivity.request(context, missing, listener);
        }
    }
}
