// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): there is no push service to
// register with, so registering makes a client id locally (32 hex digits, random once) and keeps
// it in the app's SharedPreferences, where it stays the same for every later start. HomeFragment
// asks for the id on devices where only login (no registration screen, which initialises) ran,
// so asking for the id registers first when that has not happened yet. turnOnPush records the
// switch.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {

    private static final String PREFS = "getui_push_standin";
    private static final String KEY_CID = "clientid";
    private static final String KEY_PUSH_ON = "push_on";

    private static PushManager instance;

    /** The id of this process, for callers that ask without a Context. */
    private volatile String clientId;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public synchronized void initialize(Context context) {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = prefs(context);
        String cid = prefs.getString(KEY_CID, "");
        if (cid.isEmpty()) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CID, cid).putBoolean(KEY_PUSH_ON, true).apply();
        }
        clientId = cid;
    }

    public String getClientid(Context context) {
        if (clientId == null) {
            initialize(context);
        }
        return clientId;
    }

    public void turnOnPush(Context context) {
        if (context == null) {
            return;
        }
        initialize(context);
        prefs(context).edit().putBoolean(KEY_PUSH_ON, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
