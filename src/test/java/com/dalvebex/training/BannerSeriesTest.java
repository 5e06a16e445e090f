/*
 * Plays the home banner's two-video series in VideoCourseBannerActivity, with time advanced
 * through Trainee. It checks that the banner_schedules row stores progress on pause and on
 * completion, and that a finished series can be replayed from any row. It also checks that leaving
 * before the saved progress arrives leaves no timer counting. open() builds the launch intent and
 * returns only once the first video plays; tearDown calls Trainee.closeAll after every test.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static com.dalvebex.training.Trainee.VIDEO_MS;
import static com.dalvebex.training.Trainee.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.VideoCourseBannerActivity;
import com.dalvebex.dialog.VideoErrorDialog;
import com.dalvebex.server.Store;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The home banner's video series (VideoCourseBannerActivity), opened with the extras HomeFragment passes for banner 7101. */
@RunWith(RobolectricTestRunner.class)
public class BannerSeriesTest {

    @After
    public void tearDown() {
        Trainee.closeAll();
    }

    private static ActivityController<VideoCourseBannerActivity> open(String first, String second) {
        // Names and URLs are passed as bracketed, comma-separated strings in matching order, so
        // title 0 pairs with the first URL.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCourseBannerActivity.class).putExtra("Id", "7101")
                .putExtra("bannername", "[冬季道路安全驾驶, 车辆防滑链安装]").putExtra("bannerVideo", "[" + first + ", " + second + "]");
        ActivityController<VideoCourseBannerActivity> banner = Trainee.start(VideoCourseBannerActivity.class, intent);
        playing(banner.get());
        return banner;
    }

    private static void playing(VideoCourseBannerActivity banner) {
        VideoView player = banner.findViewById(R.id.video_view);
        TestServer.idleUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        // The assert makes the test fail at this point if the wait ended without the player
        // reaching STATE_PLAYING.
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
    }

    private static String title(VideoCourseBannerActivity banner) {
        return ((TextView) banner.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void watchTheSeriesInOrderThenReplayFreely() {
        JsonObject user = Trainee.newLoggedIn();
        String first = TestServer.url("UploadFiles/BannerVideo/7101-1.mp4");
        String second = TestServer.url("UploadFiles/BannerVideo/7101-2.mp4");
        Trainee.device(first, second);
        ActivityController<VideoCourseBannerActivity> controller = open(first, second);
        VideoCourseBannerActivity banner = controller.get();
        assertEquals("冬季道路安全驾驶", title(banner));

        // Advancing 100 ms past one video's length ends the first video, so the second must start
        // and its title must show.
        pass(VIDEO_MS + 100);
        playing(banner);
        assertEquals("车辆防滑链安装", title(banner));
        pass(1500);
        // Pausing 1500 ms into the second video makes the screen save its progress. row is the
        // stored object, polled until a duration appears.
        controller.pause();
        JsonObject row = TestServer.get().store().find("banner_schedules", "mi_id", Store.str(user, "mi_id"));
        TestServer.idleUntil(() -> Store.num(row, "duration") > 0);
        // schedule 1 counts the one finished video. duration lies between 1500 and VIDEO_MS, the
        // position within the second video.
        assertEquals(1, Store.num(row, "schedule"));
        assertTrue(Store.num(row, "duration") >= 1500 && Store.num(row, "duration") < VIDEO_MS);
        controller.resume();
        playing(banner);

        // Another full VIDEO_MS ends the series, so the completion dialog shows and schedule
        // reaches 2, equal to sum.
        pass(VIDEO_MS);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VideoErrorDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("播放完成", ((TextView) done.findViewById(R.id.tv_message)).getText().toString());
        TestServer.idleUntil(() -> Store.num(row, "schedule") == 2);
        assertEquals(2, Store.num(row, "sum"));
        click(done.findViewById(R.id.tv_confirm));
        assertTrue(banner.isFinishing());

        // Reopening a finished series starts again at the first video, and any row may be chosen.
        VideoCourseBannerActivity again = open(first, second).get();
        assertEquals("冬季道路安全驾驶", title(again));
        RecyclerView rows = again.findViewById(R.id.rc_videoList);
        // The list is measured and laid out by hand so that getChildAt(1) exists. A 1080×1000
        // layout leaves room for both rows.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1000);
        click(rows.getChildAt(1).findViewById(R.id.ll_bg));
        playing(again);
        assertEquals("车辆防滑链安装", title(again));
    }

    /** Left before the saved progress came back: no study timer keeps counting behind the closed screen. */
    @Test
    public void leavingBeforeTheProgressArrivesLeavesNoTimerRunning() {
        JsonObject user = Trainee.newLoggedIn();
        // Seeds saved progress (schedule 0 of sum 2), so the screen has a reply to wait for.
        Trainee.put("banner_schedules", null, user, "bannerTrainingId", "7101", "schedule", "0", "duration", "0", "sum", "2");
        String first = TestServer.url("UploadFiles/BannerVideo/7101-1.mp4");
        String second = TestServer.url("UploadFiles/BannerVideo/7101-2.mp4");
        Trainee.device(first, second);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCourseBannerActivity.class).putExtra("Id", "7101")
                .putExtra("bannername", "[冬季道路安全驾驶, 车辆防滑链安装]").putExtra("bannerVideo", "[" + first + ", " + second + "]");
        // resumed but not yet idled: the saved progress is still on its way
        ActivityController<VideoCourseBannerActivity> controller = Robolectric.buildActivity(VideoCourseBannerActivity.class, intent)
                .create().start().postCreate(null).resume();
        VideoCourseBannerActivity banner = controller.get();
        banner.findViewById(R.id.btn_left).performClick();
        controller.pause().stop().destroy();
        // Lets the delayed reply and any timer ticks run after the screen is destroyed.
        TestServer.settle(1500);
        // updateProgress is read through reflection; staying at 0 shows nothing was counted after
        // the screen closed.
        assertEquals(0L, (long) ReflectionHelpers.<Long>getField(banner, "updateProgress"));
    }
}
