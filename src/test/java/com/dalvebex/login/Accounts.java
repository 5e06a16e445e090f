package com.dalvebex.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.utils.SharedPreferenceutils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: the login screen past its first run, filling it, tapping. */
final class Accounts {

    private Accounts() {
    }

    /** The login form with no saved session, after the first run (permission notice accepted). */
    static LoginActivity loginScreen() {
        SharedPreferenceutils prefs = Screens.prefs();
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
        Screens.fill(login, name, password);
        Screens.click(login, R.id.tv_login);
        TestServer.idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null
                && login.findViewById(R.id.tv_login).isEnabled());
        return shadowOf(login).getNextStartedActivity();
    }

    /** Waits until the screen's loading dialog (the latest dialog) has closed. */
    static void awaitLoaded() {
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
