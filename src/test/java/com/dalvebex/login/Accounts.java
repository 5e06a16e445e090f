package com.dalvebex.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.internal.DebouncingOnClickListener;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.utils.SharedPreferenceutils;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: the login screen past its first run, filling it, tapping. */
final class Accounts {

    private Accounts() {
    }

    /** The login form with no saved session, after the first run (permission notice accepted). */
    static LoginActivity loginScreen() {
        SharedPreferenceutils prefs = new SharedPreferenceutils(RuntimeEnvironment.getApplication(), "account");
        prefs.clearLogin();
        prefs.setBoolisFirst(true);
        return start();
    }

    /** Starts the app (LoginActivity) with the saved session as it is. */
    static LoginActivity start() {
        TestServer.get();
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types name and password, ticks the agreement, taps 登录 and waits for the screen to move on or toast. */
    static Intent logIn(LoginActivity login, String name, String password) {
        ShadowToast.reset();
        type(login, R.id.et_username, name);
        type(login, R.id.et_pwd, password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.tv_login);
        TestServer.idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null
                && login.findViewById(R.id.tv_login).isEnabled());
        return shadowOf(login).getNextStartedActivity();
    }

    /** Waits until the screen's loading dialog (the latest dialog) has closed. */
    static void awaitLoaded() {
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the row showing text in the pick-list dialog now open (EnterpriseDialog). */
    static void pick(String text) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(text + " is not in the list");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Taps a view, then idles the main looper so butterknife accepts the next tap. Butterknife's
     * static "clicks enabled" flag is set first: a test that ended between a tap and the idle
     * (for instance on an exception) leaves it false for every later test in the JVM.
     */
    static void click(Activity activity, int id) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the activity has started another one or finished, then returns it. */
    static Intent awaitNext(Activity activity) {
        TestServer.idleUntil(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
