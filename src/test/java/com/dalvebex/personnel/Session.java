package com.dalvebex.personnel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.dalvebex.utils.SharedPreferenceutils;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps the personnel tests share: a user of their own, logging in through LoginActivity, taps. */
final class Session {

    private Session() {
    }

    /** A new driver of enterprise 2590 (seed user 42670 under a new id, phone and name), password Xl123456. */
    static JsonObject newUser() {
        Store store = TestServer.get().store();
        synchronized (store) {
            JsonObject user = store.find("users", "mi_id", "42670").deepCopy();
            long id = store.nextId("users", "mi_id");
            user.addProperty("mi_id", id);
            user.addProperty("phone", String.format("1398%07d", id));
            user.addProperty("mi_name", "测评员" + id);
            user.addProperty("mi_mac", "");
            return store.insert("users", "mi_id", user);
        }
    }

    static SharedPreferenceutils prefs() {
        return new SharedPreferenceutils(RuntimeEnvironment.getApplication(), "account");
    }

    /** Logs in through LoginActivity, which keeps the session in the prefs the screens read. */
    static void login(String phone) {
        TestServer.get();
        prefs().setBoolisFirst(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Xl123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        TestServer.idleUntil(() -> shadowOf(login).getNextStartedActivity() != null);
        assertNotNull("not logged in: " + ShadowToast.getTextOfLatestToast(), prefs().getUserId().isEmpty() ? null : prefs().getUserId());
    }

    /** Taps a view, then idles the main looper so butterknife takes the next tap. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row showing text in the pick-list dialog now open (EnterpriseDialog). */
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

    /** Taps a view of the dialog now open. */
    static void tapDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(id));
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

    /** How many requests of the endpoint the server has had. */
    static int count(String endpoint) {
        int n = 0;
        for (StubServer.Request r : TestServer.get().requests()) {
            if (r.path.endsWith("/" + endpoint)) {
                n++;
            }
        }
        return n;
    }
}
