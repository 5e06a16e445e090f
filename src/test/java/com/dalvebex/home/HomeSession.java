package com.dalvebex.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.dalvebex.utils.SharedPreferenceutils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The home area's tests start from LoginActivity: log in, then open the screen it starts. */
final class HomeSession {

    private HomeSession() {
    }

    /** A new driver of enterprise 2586 (seed user 42600 under a new id and phone), password Hd123456. */
    static JsonObject newUser() {
        Store store = TestServer.get().store();
        synchronized (store) {
            JsonObject user = store.find("users", "mi_id", "42600").deepCopy();
            long id = store.nextId("users", "mi_id");
            user.addProperty("mi_id", id);
            user.addProperty("phone", String.format("1391%07d", id));
            user.addProperty("mi_mac", "");
            return store.insert("users", "mi_id", user);
        }
    }

    static SharedPreferenceutils prefs() {
        return new SharedPreferenceutils(RuntimeEnvironment.getApplication(), "account");
    }

    /** Logs in through LoginActivity and returns the screen it starts. */
    static Intent login(String phone, String password) {
        TestServer.get();
        prefs().setBoolisFirst(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        Intent[] next = new Intent[1];
        TestServer.idleUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertNotNull("login started no screen", next[0]);
        return next[0];
    }

    /** Logs in, opens MainActivity and waits for its home tab's refresh and the push id upload. */
    static ActivityController<MainActivity> main(String phone, String password) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login(phone, password)).setup();
        TestServer.idleUntil(() -> !prefs().getCId().isEmpty() && count("GetContractInfo") > 0);
        return main;
    }

    /** How many requests of this endpoint (last path part) the server has had for the logged-in user. */
    static int count(String endpoint) {
        String id = prefs().getUserId();
        int n = 0;
        for (StubServer.Request r : TestServer.get().requests()) {
            if (r.path.endsWith("/" + endpoint) && (r.param("mi_id").equals(id) || r.param("pc_user").equals(id))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Like TestServer.idleUntil, but lets the main looper's clock run (16 ms steps), so that
     * layout passes after a reply (new list rows) take place.
     */
    static void waitFor(BooleanSupplier condition) {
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

    /** Runs the main looper for half a second, for replies whose effect is that nothing changes. */
    static void settle() {
        long end = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Clicks a view and lets the click guard and the replies run. */
    static void click(View view) {
        view.performClick();
        TestServer.idleUntil(() -> true);
    }
}
