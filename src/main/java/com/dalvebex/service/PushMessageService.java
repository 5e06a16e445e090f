package com.dalvebex.service;

import android.content.Context;
import android.os.Handler;

import com.dalvebex.activity.QRCodeActivity;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's receiver of Getui transmitted messages (joined in MainActivity). A payload is JSON with
 * a "type"; "vehicle_inspection" is the checker's verdict on the departure QR code (di_result "1"
 * passed), which the open QRCodeActivity shows (its handler's message 1 passed, 2 failed).
 */
public class PushMessageService extends GTIntentService {

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            JSONObject json = new JSONObject(new String(msg.getPayload(), StandardCharsets.UTF_8));
            // Read once: the screen clears its handler when it is destroyed.
            Handler handler = QRCodeActivity.handler;
            if (json.optString("type").equals("vehicle_inspection") && handler != null) {
                handler.sendEmptyMessage(json.optString("di_result").equals("1") ? 1 : 2);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
