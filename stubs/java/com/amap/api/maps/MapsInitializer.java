// Stand-in for AMap's MapsInitializer (com.amap.api.maps): keeps the privacy consent that the map
// SDK needs before its services may be used; the GeocodeSearch stand-in refuses to start without
// it, as the SDK does.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    private static volatile boolean privacyShown;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** True once the privacy text was shown, contains the SDK's part, and was agreed to. */
    public static boolean isPrivacyCompliant() {
        return privacyShown && privacyContained && privacyAgreed;
    }
}
