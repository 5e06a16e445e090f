/*
 * Tests the video course screen as it is opened after a face match: playing, periodic face checks,
 * the daily cap and rating. setUp logs in a new trainee and registers two course videos that each
 * play for VIDEO_MS. course builds the intent from the face-check interval, the cap in hours and
 * the milliseconds already used today, and study starts it through Trainee.start and waits until
 * the player is playing or paused. tearDown destroys those screens, and second drives the screen's
 * real-time timers by hand so that a test can step through minutes of study.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static com.dalvebex.training.Trainee.VIDEO_MS;
import static com.dalvebex.training.Trainee.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.VideoCourseActivity;
import com.dalvebex.bean.VideoCheckBean;
import com.dalvebex.dialog.FaceTipDialog;
import com.dalvebex.dialog.VideoDoneDialog;
import com.dalvebex.greendao.bean.VideoBean;
import com.dalvebex.greendao.utils.VideoBeanDaoUtils;
import com.dalvebex.server.Store;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Video course study (VideoCourseActivity), opened as FaceTipsActivity opens it after a face match. */
@RunWith(RobolectricTestRunner.class)
public class VideoCourseStudyTest {
    /**
     * Set anew by setUp for each test; the tests below compare server rows and request counts
     * against its mi_id.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        user = Trainee.newLoggedIn();
        Trainee.device(TestServer.url("UploadFiles/TrainingVideo/620101.mp4"), TestServer.url("UploadFiles/TrainingVideo/620102.mp4"));
    }

    @After
    public void tearDown() {
        Trainee.closeAll();
    }

    /**
     * verifyMs is a string extra (tp_verification), the cap an int and the time used a long; the
     * tests vary only these three values.
     */
    private static Intent course(String verifyMs, int capHours, long usedMs) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoCourseActivity.class)
                .putExtra("tpc_tp", "5201").putExtra("tpc_name", "驾驶员岗前安全培训").putExtra("tpp_complete_minute", "0")
                .putExtra("tp_verification", verifyMs).putExtra("xuexijilu", "1").putExtra("dayAccumulativeHour", capHours)
                .putExtra("tp_Id", 5201).putExtra("millisecond", usedMs);
    }

    private static VideoCourseActivity study(String verifyMs, int capHours, long usedMs) {
        // Started through Trainee.start so that tearDown's closeAll destroys it and stops its
        // timers.
        VideoCourseActivity video = Trainee.start(VideoCourseActivity.class, course(verifyMs, capHours, usedMs)).get();
        VideoView player = video.findViewById(R.id.video_view);
        TestServer.idleUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING
                || player.getCurrentPlayState() == VideoView.STATE_PAUSED);
        return video;
    }

    private static String title(VideoCourseActivity video) {
        return ((TextView) video.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void watchEveryVideoThenGoToTheExam() {
        VideoCourseActivity video = study("900000", 2, 0);
        assertEquals("出车前安全检查", title(video));
        String me = Store.str(user, "mi_id");
        List<VideoBean> rows = new VideoBeanDaoUtils(video).queryByQueryBuilder(5201, me);
        // One VideoBean row per registered video, 620101 and 620102, for plan 5201 and this user.
        assertEquals(2, rows.size());

        // 3 000 + 100 = 3 100 ms lets the first 3 000 ms video end, after which the title moves to
        // the second video and the first row is marked read.
        pass(VIDEO_MS + 100);
        TestServer.idleUntil(() -> "疲劳驾驶的危害".equals(title(video)));
        assertEquals("疲劳驾驶的危害", title(video));
        assertEquals(1, new VideoBeanDaoUtils(video).queryByQueryBuilder(5201, me).get(0).getRead());

        pass(VIDEO_MS + 100);
        // Waits for two finished records (state 1) for this user, one per video, before looking
        // for the completion dialog.
        TestServer.idleUntil(() -> TestServer.get().store().findAll("training_video_records",
                r -> Store.str(r, "mi_id").equals(me) && Store.num(r, "state") == 1).size() == 2);
        // Unlike a plain wait, this lets clock time pass in 50 ms steps, so work posted with a
        // delay can run.
        Trainee.await(() -> ShadowDialog.getLatestDialog() instanceof VideoDoneDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done instanceof VideoDoneDialog && done.isShowing());
        JsonObject progress = TestServer.get().store().find("training_progress",
                p -> Store.str(p, "mi_id").equals(me) && Store.num(p, "tp_id") == 5201);
        assertEquals(1, Store.num(progress, "tpp_schedule"));

        click(done.findViewById(R.id.tv_goquestion));
        Intent face = shadowOf(video).getNextStartedActivity();
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("4", face.getStringExtra("type"));
        // pf_type "1" here against "0" from the plan list; questions joins both video ids with a
        // comma.
        assertEquals("1", face.getStringExtra("pf_type"));
        assertEquals("620101,620102", face.getStringExtra("questions"));
        assertTrue(video.isFinishing());
    }

    @Test
    public void faceIsCheckedAgainOnTimeAndTheDailyCapStopsStudy() {
        // A 1 000 ms interval makes a face check due almost at once; the screen starts
        // FaceTipsActivity with type "3" and pauses the player.
        VideoCourseActivity video = study("1000", 2, 0);
        Intent check = Trainee.next(video);
        assertEquals(FaceTipsActivity.class.getName(), check.getComponent().getClassName());
        assertEquals("3", check.getStringExtra("type"));
        assertEquals(VideoView.STATE_PAUSED, ((VideoView) video.findViewById(R.id.video_view)).getCurrentPlayState());
        // With result code 1 the screen asks for the face check again; with result code 2 (line
        // below) it finishes.
        shadowOf(video).receiveResult(check, 1, new Intent().putExtra("xuexijilu", "3"));
        Intent again = Trainee.next(video);
        assertEquals("3", again.getStringExtra("type"));
        shadowOf(video).receiveResult(again, 2, new Intent().putExtra("xuexijilu", "3"));
        assertTrue(video.isFinishing());

        // A 1-hour cap with 3 598 000 ms used leaves 2 seconds, so the cap dialog appears soon
        // after playing starts.
        VideoCourseActivity capped = study("900000", 1, 3600_000 - 2000);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof FaceTipDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("当日培训学时已达上限", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        click(dialog.findViewById(R.id.tv_confirm));
        assertTrue(capped.isFinishing());
    }

    @Test
    public void leavingBeforeTheCoursesArriveStartsNoStudy() {
        // Built without setup(), which is create, start, postCreate and resume here with no
        // visible(); the screen is finished before the courses load.
        ActivityController<VideoCourseActivity> controller = Robolectric.buildActivity(VideoCourseActivity.class,
                course("900000", 2, 0)).create().start().postCreate(null).resume();
        controller.get().finish();
        controller.pause().stop().destroy();
        TestServer.settle(1500);
        assertEquals(0, Trainee.count("addStudy2", user));
        // A null upDateTimer shows that the report timer was never created once the screen had
        // gone.
        assertNull(ReflectionHelpers.getField(controller.get(), "upDateTimer"));
    }

    /**
     * One second of study. The screen's java.util.Timers run in real time, off the main looper, so the test
     * cancels them and runs their tasks once; then the main looper, until a 2-minute report has its answer.
     */
    private static void second(VideoCourseActivity video) {
        // Each Timer is cancelled so that its own real-time thread cannot run the task a second
        // time; a null task field means there is nothing to run.
        for (String timer : new String[] {"faceTimer", "upDateTimer"}) {
            ReflectionHelpers.<Timer>getField(video, timer).cancel();
            TimerTask task = ReflectionHelpers.getField(video, timer + "Task");
            if (task != null) {
                task.run();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The condition holds at once unless updateProgress is exactly 120 000, so the test waits
        // only on a second that reaches a 2-minute report.
        TestServer.idleUntil(() -> ReflectionHelpers.<Long>getField(video, "updateProgress") != 120_000);
    }

    @Test
    public void aSessionStartedWithSeveralMinutesLeftStopsAtTheCap() {
        // A 1-hour cap with 3 300 000 ms used leaves 300 seconds, so 290 seconds stay below it.
        VideoCourseActivity video = study("900000", 1, 3600_000 - 300_000);
        VideoView player = video.findViewById(R.id.video_view);
        for (int s = 0; s < 290; s++) {
            second(video);
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof FaceTipDialog);
        assertEquals(VideoView.STATE_PLAYING, player.getCurrentPlayState());
        JsonObject progress = TestServer.get().store().find("training_progress",
                p -> Store.str(p, "mi_id").equals(Store.str(user, "mi_id")) && Store.num(p, "tp_id") == 5201);
        // 240 000 ms is two 2-minute reports of 120 000 each, sent within the 290 seconds.
        assertEquals(240_000, Store.num(progress, "tpp_complete_minute"));

        // Twenty more seconds take the session to 310, past the 300 left, so the cap dialog must
        // appear and the player pause.
        for (int s = 0; s < 20; s++) {
            second(video);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof FaceTipDialog && dialog.isShowing());
        assertEquals("当日培训学时已达上限", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(VideoView.STATE_PAUSED, player.getCurrentPlayState());
    }

    @Test
    public void rateTheCourseAndSwitchDefinition() {
        VideoCourseActivity video = study("900000", 2, 0);
        DrawerLayout drawer = video.findViewById(R.id.drawer_layout);
        click(video.findViewById(R.id.iv_setting));
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        // Drawing the decor view five times, with 200 ms passing between draws, lets the drawer
        // finish opening before it is checked.
        for (int i = 0; i < 5; i++) {
            pass(200);
            video.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(drawer.isDrawerOpen(video.findViewById(R.id.ll_right_drawer_layout)));
        RecyclerView definitions = video.findViewById(R.id.recyclerView);
        definitions.measure(0, 0);
        // Laying the list out gives it children, so getChildAt(0) returns the first definition
        // row.
        definitions.layout(0, 0, 300, 600);
        click(definitions.getChildAt(0));
        pass(4100);
        List<?> options = ((BaseQuickAdapter<?, ?>) definitions.getAdapter()).getData();
        assertTrue(((VideoCheckBean) options.get(0)).isCheck());
        assertFalse(((VideoCheckBean) options.get(2)).isCheck());

        // Submitting with an empty report gives the "enter your suggestion" toast and sends
        // nothing.
        click(video.findViewById(R.id.tv_submit));
        assertEquals("请输入建议内容", ShadowToast.getTextOfLatestToast());
        ((EditText) video.findViewById(R.id.et_report)).setText("讲解清楚");
        click(video.findViewById(R.id.ll_low_grade));
        click(video.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject rating = TestServer.get().store().find("training_evaluations", "mi_id", Store.str(user, "mi_id"));
        // Clicking ll_low_grade is expected to store evaluateClass "2", and the report field is
        // cleared once the submission succeeds.
        assertEquals("2", Store.str(rating, "evaluateClass"));
        assertEquals("5201", Store.str(rating, "curriculumId"));
        assertEquals("", ((EditText) video.findViewById(R.id.et_report)).getText().toString());
    }
}
