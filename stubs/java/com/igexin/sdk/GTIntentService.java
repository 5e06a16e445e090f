// Stand-in for the Getui push SDK's GTIntentService (com.igexin.sdk): the base of the app's own
// receiver, which PushManager.registerPushIntentService joins; each transmitted message reaches
// its onReceiveMessageData on the main thread.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
