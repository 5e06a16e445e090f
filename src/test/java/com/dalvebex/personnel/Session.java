package com.dalvebex.personnel;

import static org.junit.Assert.assertNotNull;

import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the personnel tests share: a user of their own, logging in through LoginActivity. */
final class Session {

    private Session() {
    }

    /** A new driver of enterprise 2590 (seed user 42670 under a new id, phone and name), password Xl123456. */
    static JsonObject newUser() {
        JsonObject user = TestServer.newUser("42670", "1398");
        Store store = TestServer.get().store();
        synchronized (store) {
            user.addProperty("mi_name", "测评员" + Store.num(user, "mi_id"));
        }
        return user;
    }

    /** Logs in through LoginActivity, which keeps the session in the prefs the screens read. */
    static void login(String phone) {
        Screens.logIn(phone, "Xl123456");
        assertNotNull("not logged in: " + ShadowToast.getTextOfLatestToast(), Screens.prefs().getUserId().isEmpty() ? null : Screens.prefs().getUserId());
    }

    /** Taps a view of the dialog now open. */
    static void tapDialog(int id) {
        Screens.click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** The last request of the endpoint (last path part), or null. */
    static StubServer.Request last(String endpoint) {
        StubServer.Request found = null;
        for (StubServer.Request r : TestServer.get().requests()) {
            if (r.path.endsWith("/" + endpoint)) {
                found = r;
            }
        }
        return found;
    }
}
