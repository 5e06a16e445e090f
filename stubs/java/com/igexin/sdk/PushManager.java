// Stand-in for the Getui push SDK's PushManager (com.igexin.sdk): there is no push service to
// register with, so registering makes a client id locally (32 hex digits, random once) and keeps
// it in the app's SharedPreferences, where it stays the same for every later start. HomeFragment
// asks for the id on devices where only login (no registration screen, which initialises) ran,
// so asking for the id registers first when that has not happened yet. turnOnPush records the
// switch. registerPushIntentService joins the app's receiver: the messages that the push server
// (the server stand-in) holds for the client id reach it while the app runs.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.igexin.sdk.message.GTTransmitMessage;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {

    private static final String PREFS = "getui_push_standin";
    private static final String KEY_CID = "clientid";
    private static final String KEY_PUSH_ON = "push_on";

    private static PushManager instance;

    /** The id of this process, for callers that ask without a Context. */
    private volatile String clientId;

    /** The app's receiver of transmitted messages and the app it runs in. */
    private volatile Class<? extends GTIntentService> service;
    private volatile Context app;
    /** The thread that asks the push server; one that is no longer this one stops. */
    private volatile Thread poller;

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

    /**
     * Joins the app's receiver (declared in the manifest as a service). Until the process ends (or
     * the receiver is joined again), a daemon thread asks the push server, at the "dalvebex.server"
     * setting, once a second for the messages held for this client id and hands each to a new
     * receiver on the main thread (the SDK would start it as a service, which Robolectric does not
     * run by itself).
     */
    public synchronized <T extends GTIntentService> void registerPushIntentService(Context context, Class<T> userIntentService) {
        service = userIntentService;
        app = context.getApplicationContext();
        poller = new Thread(this::poll, "getui-push");
        poller.setDaemon(true);
        poller.start();
    }

    private void poll() {
        Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient http = new OkHttpClient();
        while (poller == Thread.currentThread()) {
            try {
                Thread.sleep(1000);
                String server = System.getProperty("dalvebex.server");
                if (server == null) {
                    continue;
                }
                String url = (server.endsWith("/") ? server : server + "/") + "getui/messages?cid=" + getClientid(app);
                try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                    JSONArray data = new JSONObject(response.body().string()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        GTTransmitMessage msg = new GTTransmitMessage(data.getString(i).getBytes(StandardCharsets.UTF_8));
                        main.post(() -> deliver(msg));
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (IOException | JSONException e) {
                // the push server is not reachable now: asked again next round
            }
        }
    }

    private void deliver(GTTransmitMessage msg) {
        try {
            service.getDeclaredConstructor().newInstance().onReceiveMessageData(app, msg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
