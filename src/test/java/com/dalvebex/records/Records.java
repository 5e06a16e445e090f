package com.dalvebex.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the records tests share: the seed accounts (password Da123456), logging in, dialogs. */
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

    /** Logs in through LoginActivity (it keeps the account in the prefs) and opens the screen it starts. */
    static MainActivity main(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Screens.loginForm(phone, "Da123456");
        Screens.userClick(login, R.id.tv_login);
        Intent next = Screens.next(login, MainActivity.class);
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Logs in and shows the mine tab (its user model loaded). */
    static MainActivity mine(String phone) {
        MainActivity main = main(phone);
        Screens.userClick(main, R.id.rb_mine);
        TestServer.idleUntil(() -> Screens.text(main, R.id.tv_userName).length() > 0);
        return main;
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

    /** A documents tab's first slot shows the stored photo (its path on the server); 预览照片 shows it full screen. */
    static void storedPhotoShownAndPreviewed(Activity a, View docs, String path) {
        ImageView slot = docs.findViewById(R.id.img_pic1);
        TestServer.idleUntil(() -> slot.getDrawable() != null);
        assertTrue(slot.isShown());
        assertNotNull(slot.getDrawable());
        Screens.userClick(docs.findViewById(R.id.tv_yulanzhaopian));
        Intent preview = Screens.next(a, PicPreviewActivity.class);
        assertEquals(TestServer.url(path), preview.getStringExtra("path"));
        ImageView picture = Robolectric.buildActivity(PicPreviewActivity.class, preview).setup().get().findViewById(R.id.imgView);
        TestServer.idleUntil(() -> picture.getDrawable() != null);
        assertNotNull(picture.getDrawable());
    }

    static JsonObject user(String phone) {
        return store().find("users", "phone", phone);
    }
}
