// Stand-in for the Acp permission library (com.mylhyl.acp): the invisible activity that shows the
// system permission dialog for the permissions still missing and hands the outcome back to the
// AcpListener that asked. Manifest: <activity android:name="com.mylhyl.acp.AcpActivity"
// android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package com.mylhyl.acp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AcpActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "acp_permissions";
    static final String EXTRA_REQUEST = "acp_request";

    private static final Map<Integer, AcpListener> PENDING = new HashMap<>();
    private static int nextRequest = 1;

    private int requestId;

    static void request(Context context, List<String> permissions, AcpListener listener) {
        int id;
        synchronized (PENDING) {
            id = nextRequest++;
            PENDING.put(id, listener);
        }
        Intent intent = new Intent(context, AcpActivity.class)
                .putExtra(EXTRA_PERMISSIONS, permissions.toArray(new String[0]))
                .putExtra(EXTRA_REQUEST, id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestId = getIntent().getIntExtra(EXTRA_REQUEST, 0);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            deliver(new ArrayList<String>());
            return;
        }
        // A recreated activity (rotation) is still waiting for the dialog it already opened.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, requestId & 0xff);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty answer means the dialog was dismissed: nothing was granted.
        if (permissions.length == 0) {
            String[] asked = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            if (asked != null) {
                for (String p : asked) {
                    denied.add(p);
                }
            }
        }
        // Refusals go straight to onDenied in this stub, while the library's Acp can first show
        // its rationale dialog and a dialog that leads to the app's settings page.
        deliver(denied);
    }

    private void deliver(List<String> denied) {
        AcpListener listener;
        synchronized (PENDING) {
            listener = PENDING.remove(requestId);
        }
        finish();
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onGranted();
        } else {
            listener.onDenied(denied);
        }
    }
}
