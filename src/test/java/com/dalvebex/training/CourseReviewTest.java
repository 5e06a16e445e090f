/*
 * Opens PlaybackActivtiy, the review of a studied but unpassed plan, for a fresh trainee. The seed
 * data gives the trainee progress, one failed exam and one wrong answer. The first test checks the
 * video and answer lists, replays a video in VideoBackActivity, submits a rating, and then follows
 * the mock-exam and start-exam buttons to their intents. The second test logs in with a fixed
 * account on plan 5101 and checks that starting the exam also goes through FaceTipsActivity. Each
 * screen is built by hand from the intent the previous click recorded.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static com.dalvebex.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.FictitiousExaminationActivity;
import com.dalvebex.activity.PlaybackActivtiy;
import com.dalvebex.activity.VideoBackActivity;
import com.dalvebex.server.Store;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Course review (PlaybackActivtiy) of a studied plan, replaying and rating a video (VideoBackActivity). */
@RunWith(RobolectricTestRunner.class)
public class CourseReviewTest {

    @Test
    public void reviewReplayRateAndStartTheExam() {
        JsonObject user = Trainee.newLoggedIn();
        Trainee.device(TestServer.url("UploadFiles/TrainingVideo/620101.mp4"));
        Trainee.put("training_progress", null, user, "tp_id", "5201", "tpp_schedule", "1", "tpp_state_true", "0");
        // Trainee.put returns the stored row; its generated pe_id ties the answer row below to
        // this exam through pa_pe.
        JsonObject exam = Trainee.put("training_exams", "pe_id", user, "pe_tp", "5201", "pe_score", "0", "pe_adopt", "0");
        // The trainee chose A but B is right, so the review must show B's text; pa_D is left
        // empty.
        Trainee.put("training_answers", "pa_id", user, "pa_pe", Store.str(exam, "pe_id"), "pa_title", "感到疲劳时正确的做法是？",
                "pa_A", "开窗吹风坚持驾驶", "pa_B", "就近停车休息", "pa_C", "加速尽快到达", "pa_D", "", "pa_chose", "A", "pa_true", "B");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivtiy.class).putExtra("tpc_tp", "5201")
                .putExtra("tpp_schedule", 1).putExtra("tpp_state_true", 0).putExtra("tp_class", "0");
        PlaybackActivtiy review = Robolectric.buildActivity(PlaybackActivtiy.class, intent).setup().get();
        RecyclerView videos = review.findViewById(R.id.recyclerView_video);
        RecyclerView answers = review.findViewById(R.id.recyclerView_questions);
        // Both lists fill asynchronously: two video rows and one answer row.
        TestServer.idleUntil(() -> videos.getChildCount() == 2 && answers.getChildCount() == 1);
        assertEquals(1, answers.getChildCount());
        assertEquals("正确答案：就近停车休息", text(answers.getChildAt(0), R.id.tv_result));
        TextView start = review.findViewById(R.id.tv_start_examination);
        assertEquals("开始考试", start.getText().toString());
        // With tpp_state_true 0 the mock-exam button is shown.
        assertEquals(View.VISIBLE, review.findViewById(R.id.tv_fictitious_examination).getVisibility());

        // Row 0's click starts the replay, with course id 620101 as tpc_cs.
        click(videos.getChildAt(0));
        Intent replay = shadowOf(review).getNextStartedActivity();
        assertEquals("620101", replay.getStringExtra("tpc_cs"));
        VideoBackActivity back = Robolectric.buildActivity(VideoBackActivity.class, replay).setup().get();
        VideoView player = back.findViewById(R.id.video_view);
        TestServer.idleUntil(() -> player.getCurrentPlayState() == VideoView.STATE_PLAYING);
        assertEquals("出车前安全检查", ((TextView) back.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) back.findViewById(R.id.et_report)).setText("案例很实用");
        click(back.findViewById(R.id.ll_secondary));
        click(back.findViewById(R.id.tv_submit));
        TestServer.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject rating = TestServer.get().store().find("training_evaluations", "mi_id", Store.str(user, "mi_id"));
        assertEquals("620101", Store.str(rating, "curriculumId"));
        // Clicking ll_secondary is stored as evaluateClass 1.
        assertEquals("1", Store.str(rating, "evaluateClass"));
        click(back.findViewById(R.id.btn_left));
        assertTrue(back.isFinishing());

        click(review.findViewById(R.id.tv_fictitious_examination));
        Intent mock = shadowOf(review).getNextStartedActivity();
        assertEquals(FictitiousExaminationActivity.class.getName(), mock.getComponent().getClassName());
        assertEquals("5201", mock.getStringExtra("tpc_tp"));

        // Starting the exam goes to the face check with type 4, pf_type 1 and both course ids, and
        // the review screen finishes itself.
        click(start);
        Intent face = shadowOf(review).getNextStartedActivity();
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("4", face.getStringExtra("type"));
        assertEquals("1", face.getStringExtra("pf_type"));
        assertEquals("620101,620102", face.getStringExtra("questions"));
        assertTrue(review.isFinishing());
    }

    @Test
    public void testAccountStartsTheExamThroughTheFaceCheck() {
        // Nothing is seeded here; plan 5101's data for the fixed account comes from the server's
        // own records.
        TestServer.get();
        Screens.logIn("10000000001", "123456");
        Trainee.device();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivtiy.class).putExtra("tpc_tp", "5101")
                .putExtra("tpp_schedule", 1).putExtra("tpp_state_true", 0).putExtra("tp_class", "0");
        PlaybackActivtiy review = Robolectric.buildActivity(PlaybackActivtiy.class, intent).setup().get();
        RecyclerView videos = review.findViewById(R.id.recyclerView_video);
        // At least one video row marks the plan as loaded before start is clicked.
        TestServer.idleUntil(() -> videos.getChildCount() > 0);
        click(review.findViewById(R.id.tv_start_examination));
        Intent next = shadowOf(review).getNextStartedActivity();
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
    }
}
