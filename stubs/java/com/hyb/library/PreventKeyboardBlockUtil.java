// Stand-in for the PreventKeyboardBlockUtil library (com.hyb.library): one helper per activity that
// lifts the content above the soft keyboard. The app never registers it and only calls
// unRegister() when it leaves, which puts the activity's content back in place and forgets the
// activity.
package com.hyb.library;

import android.app.Activity;
import android.view.View;

import java.util.WeakHashMap;

public class PreventKeyboardBlockUtil {

    private static final WeakHashMap<Activity, PreventKeyboardBlockUtil> INSTANCES = new WeakHashMap<>();

    private final Activity activity;

    private PreventKeyboardBlockUtil(Activity activity) {
        this.activity = activity;
    }

    public static synchronized PreventKeyboardBlockUtil getInstance(Activity activity) {
        PreventKeyboardBlockUtil util = INSTANCES.get(activity);
        if (util == null) {
            util = new PreventKeyboardBlockUtil(activity);
            INSTANCES.put(activity, util);
        }
        return util;
    }

    public void unRegister() {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setTranslationY(0);
        }
        synchronized (PreventKeyboardBlockUtil.class) {
            INSTANCES.remove(activity);
        }
    }
}
