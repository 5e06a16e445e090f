package com.dalvebex.training;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.QuestionsListActivity;
import com.dalvebex.greendao.bean.QuestionsBean;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the training tests share: a new driver of enterprise 2610 logged in, the device and time. */
final class Trainee {

    /** Length of every video on this device. */
    static final int VIDEO_MS = 3000;

    private static final List<ActivityController<?>> started = new ArrayList<>();

    private Trainee() {
    }

    /** A new driver of enterprise 2610 (seed user 42900 under a new id and phone, password Px123456), logged in. */
    static JsonObject newLoggedIn() {
        JsonObject user = TestServer.newUser("42900", "1395");
        Screens.logIn(Store.str(user, "phone"), "Px123456");
        return user;
    }

    /** Starts a screen as the program does; closeAll ends it with its timers. */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Pauses and destroys the screens start opened, which stops their study timers. */
    static void closeAll() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
    }

    /** Grants camera, storage and location; the videos at these addresses play for VIDEO_MS. */
    static void device(String... videos) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        for (String url : videos) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(VIDEO_MS, 0));
        }
    }

    /** Adds a row of the user's state on the server (progress, records) as earlier use left it. */
    static JsonObject put(String collection, String idField, JsonObject user, String... fieldValues) {
        JsonObject row = new JsonObject();
        row.addProperty("mi_id", Store.num(user, "mi_id"));
        for (int i = 0; i < fieldValues.length; i += 2) {
            row.addProperty(fieldValues[i], fieldValues[i + 1]);
        }
        return TestServer.get().store().insert(collection, idField, row);
    }

    /** Lets time pass on the main looper (players, delayed steps). */
    static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Idles, letting time pass on the main looper in small steps, until the condition holds. */
    static void await(BooleanSupplier condition) {
        TestServer.idleUntil(() -> {
            pass(50);
            return condition.getAsBoolean();
        });
    }

    /** Idles until the activity has started another one; returns it. */
    static Intent next(Activity activity) {
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Answers the exam page on show (QuestionFragment or FictitiousQuestionFragment), rightly or
     * not, submits it and lets the pager move on; returns the feedback shown.
     */
    static String answer(Activity exam, boolean right) {
        ViewPager pager = exam.findViewById(R.id.viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        String truth = ((QuestionsBean) page.getArguments().getSerializable("data")).getTpq_true();
        int option = truth.charAt(0) - 'A';
        RecyclerView options = page.getView().findViewById(R.id.recyclerView);
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1500);
        Screens.click(options.getChildAt(right ? option : (option + 1) % 2).findViewById(R.id.radiobutton));
        Screens.click(page.getView().findViewById(R.id.tv_submit));
        String feedback = ((TextView) page.getView().findViewById(R.id.tv_question_result)).getText().toString();
        pass(1600);
        return feedback;
    }

    /** The plan list once loaded and laid out. */
    static QuestionsListActivity plans(QuestionsListActivity list) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> rows.getChildCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The row of the plan shown with this name. */
    static View row(QuestionsListActivity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** Number of requests to this endpoint (last path part) from the user. */
    static int count(String endpoint, JsonObject user) {
        return (int) TestServer.get().requests().stream().filter(r -> r.path.endsWith("/" + endpoint)
                && (r.param("mi_id").equals(Store.str(user, "mi_id")) || r.param("m_id").equals(Store.str(user, "mi_id")))).count();
    }
}
