package com.dalvebex.home;

import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.server.StubServer;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home area's tests start from LoginActivity: log in, then open the screen it starts. */
final class HomeSession {

    private HomeSession() {
    }

    /** A new driver of enterprise 2586 (seed user 42600 under a new id and phone), password Hd123456. */
    static JsonObject newUser() {
        return TestServer.newUser("42600", "1391");
    }

    /** Logs in, opens MainActivity and waits for its home tab's refresh and the push id upload. */
    static ActivityController<MainActivity> main(String phone, String password) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, Screens.logIn(phone, password)).setup();
        TestServer.idleUntil(() -> !Screens.prefs().getCId().isEmpty() && count("GetContractInfo") > 0);
        return main;
    }

    /** How many requests of this endpoint (last path part) the server has had for the logged-in user. */
    static int count(String endpoint) {
        String id = Screens.prefs().getUserId();
        int n = 0;
        for (StubServer.Request r : TestServer.get().requests()) {
            if (r.path.endsWith("/" + endpoint) && (r.param("mi_id").equals(id) || r.param("pc_user").equals(id))) {
                n++;
            }
        }
        return n;
    }
}
