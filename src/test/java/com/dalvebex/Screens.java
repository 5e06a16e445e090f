package com.dalvebex;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvebex.activity.LoginActivity;
import com.dalvebex.utils.SharedPreferenceutils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** The steps on screen the tests of every area share: logging in through LoginActivity, taps, waits. */
public final class Screens {

    private Screens() {
    }

    /** The preferences the app keeps its session in (LoginActivity writes them). */
    public static SharedPreferenceutils prefs() {
        return new SharedPreferenceutils(RuntimeEnvironment.getApplication(), "account");
    }

    /** LoginActivity past its first run (permission notice accepted), its form filled in. */
    public static LoginActivity loginForm(String phone, String password) {
        TestServer.get();
        prefs().setBoolisFirst(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fill(login, phone, password);
        return login;
    }

    /** Types name and password into the login form and ticks the agreement. */
    public static void fill(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
    }

    /** Logs in through LoginActivity (it keeps the session in the prefs) and returns the screen it starts. */
    public static Intent logIn(String phone, String password) {
        LoginActivity login = loginForm(phone, password);
        click(login, R.id.tv_login);
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("login started no screen: " + ShadowToast.getTextOfLatestToast(), next[0]);
        return next[0];
    }

    /** Taps a view, then idles the main looper (butterknife takes the next tap once it has run). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A click as the user makes it: past the app's fast-click guards (2 s later), then the main looper runs. */
    public static void userClick(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        click(view);
    }

    public static void userClick(Activity activity, int id) {
        userClick(activity.findViewById(id));
    }

    /** Idles until the activity has started another one or finished; the started one, or null. */
    public static Intent next(Activity activity) {
        TestServer.idleUntil(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the screen of this class started next (other starts, such as the camera, are skipped). */
    public static Intent next(Activity from, Class<?> screen) {
        Intent[] found = new Intent[1];
        TestServer.idleUntil(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName()) ? i : null;
            }
            return found[0] != null;
        });
        assertNotNull(screen.getSimpleName() + " was not opened", found[0]);
        return found[0];
    }

    /** Picks the row showing text in the pick-list dialog now open (EnterpriseDialog). */
    public static void pick(String text) {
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

    /** Like TestServer.idleUntil, but lets the main looper's clock run (16 ms steps), so that layout passes (new list rows) take place. */
    public static void frames(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The device is at (latitude, longitude), as the provider (enabled) reports it now. */
    public static void locate(String provider, double latitude, double longitude) {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(provider, true);
        Location here = new Location(provider);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
