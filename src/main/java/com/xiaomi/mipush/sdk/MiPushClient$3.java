/*
 * Builds a client-info object and hands it to an.a with hf.Notification, but only when l.d() is
 * false and either an imei value exists or ax reports true. Its map may carry imei_md5 and
 * space_id entries.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import com.xiaomi.push.ax;
import com.xiaomi.push.bm;
import com.xiaomi.push.hf;
import com.xiaomi.push.hp;
import com.xiaomi.push.ie;

import java.util.HashMap;

final class MiPushClient$3 implements Runnable {
    MiPushClient$3() {
    }

    public void run() {
        // When the ax check alone passes, imei is empty, so no imei_md5 entry is added.
        if (!com.xiaomi.push.l.d() && (com.xiaomi.push.i.f(MiPushClient.sContext) != null || ax.a(MiPushClient.sContext).a())) {
            ie clientInfo = new ie();
            clientInfo.b(b.a_4(MiPushClient.sContext).a_6());
            clientInfo.c(hp.ClientInfoUpdate.a_4);
            clientInfo.a(com.xiaomi.push.service.at.a());
            clientInfo.a(new HashMap());
            String imeiMd5 = "";
            String imei = com.xiaomi.push.i.f(MiPushClient.sContext);
            if (!TextUtils.isEmpty(imei)) {
                imeiMd5 = "" + bm.a(imei);
            }
            String extraId = com.xiaomi.push.i.h(MiPushClient.sContext);
            // Joins only when both parts exist. For example, "h" and "x" become "h,x". If the
            // first part is empty, extraId is dropped.
            if (!(TextUtils.isEmpty(imeiMd5) || TextUtils.isEmpty(extraId))) {
                imeiMd5 = imeiMd5 + "," + extraId;
            }
            if (!TextUtils.isEmpty(imeiMd5)) {
                clientInfo.a_6().put("imei_md5", imeiMd5);
            }
            ax.a(MiPushClient.sContext).a(clientInfo.a_6());
            com.xiaomi.push.i.a(MiPushClient.sContext, clientInfo.a_10);
            // For example, 0 is still stored, as "0".
            int spaceId = com.xiaomi.push.i.a();
            // a negative value means no space id is available
            if (spaceId >= 0) {
                clientInfo.a_6().put("space_id", Integer.toString(spaceId));
            }
            an.a(MiPushClient.sContext).a(clientInfo, hf.Notification, false, null);
        }
    }
}
