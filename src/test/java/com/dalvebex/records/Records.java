package com.dalvebex.records;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.server.Store;
import com.dalvebex.server.StubServer;
import com.dalvebex.utils.SharedPreferenceutils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** What the records tests share: the seed accounts (password Da123456), logging in, clicks, dialogs. */
final class Records {

    static final String ARCHIVE = "13966000001";     // 43100: driving-licence photos stored
    static final String SETTINGS = "13966000002";    // 43101: two certificates
    static final String PROFILE = "13966000003";     // 43102
    static final String CERTIFICATE = "13966000004"; // 43103

    private Records() {
    }

    static Store store() {
        return TestServer.get().store();
    }

    static SharedPreferenceutils prefs() {
        return new SharedPreferenceutils(RuntimeEnvironment.getApplication(), "account");
    }

    /** Logs in through LoginActivity (it keeps the account in the prefs) and opens the screen it starts. */
    static MainActivity main(String phone) {
        TestServer.get();
        try { // FileProvider keeps the folders of the first test's application; each test has new ones
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs().setBoolisFirst(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("Da123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login.findViewById(R.id.tv_login));
        Intent next = next(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Logs in and shows the mine tab (its user model loaded). */
    static MainActivity mine(String phone) {
        MainActivity main = main(phone);
        click(main.findViewById(R.id.rb_mine));
        TestServer.idleUntil(() -> text(main, R.id.tv_userName).length() > 0);
        return main;
    }

    /** Waits for the screen started next (other starts are skipped). */
    static Intent next(Activity from, Class<?> screen) {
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

    /** A click as the user makes it: past the fast-click guards, then the main looper runs. */
    static void click(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest dialog shown that has a view of this id (progress dialogs of replies may come after it). */
    static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
    }

    /** The latest dialog of this type shown. */
    static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** Picks the entry of the list dialog (EnterpriseDialog) now shown. */
    static void pick(String entry) {
        ListView list = dialogWith(R.id.listView).findViewById(R.id.listView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (entry.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(entry + " is not in the dialog");
    }

    /** The row view of the list's item at position, bound by its adapter (also when scrolled out of sight). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** How many requests of this endpoint (the last part of its path) the server has had. */
    static int requests(String endpoint) {
        int n = 0;
        for (StubServer.Request r : TestServer.get().requests()) {
            n += r.path.endsWith("/" + endpoint) ? 1 : 0;
        }
        return n;
    }

    static JsonObject user(String phone) {
        return store().find("users", "phone", phone);
    }

    /** Like TestServer.idleUntil, but lets the main looper's clock run, so that layout passes (new list rows) take place. */
    static void frames(BooleanSupplier condition) {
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

    /** Runs the main looper for a second, time enough for the server's replies to come in. */
    static void settle() {
        long end = System.currentTimeMillis() + 1000;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
