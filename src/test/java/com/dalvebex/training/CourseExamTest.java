/*
 * Runs the course exam for plan 5201 in QuestionActivity with a freshly logged-in trainee. exam()
 * builds the screen with the extras FaceTipsActivity passes and waits for five questions. take()
 * answers all five and builds the result screen from the intent the exam starts. The first test
 * fails with two wrong answers, follows the retake to the face-check intent, then passes with one
 * wrong answer; it checks the stored progress, the exam records and the cleared local question
 * table. The second test opens a passed plan's review and its result screen.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static com.dalvebex.Screens.text;
import static com.dalvebex.training.Trainee.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.PlaybackActivtiy;
import com.dalvebex.activity.QuestionActivity;
import com.dalvebex.activity.QuestionResultBackActivity;
import com.dalvebex.activity.QuestionsResultActivity;
import com.dalvebex.greendao.utils.QuestionsBeanDaoUtils;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course exam (QuestionActivity), its score and retake (QuestionsResultActivity) and a passed result. */
@RunWith(RobolectricTestRunner.class)
public class CourseExamTest {
    private JsonObject user;

    @Before
    public void setUp() {
        // A new user per test means rows found by mi_id belong to this test alone.
        user = Trainee.newLoggedIn();
        Trainee.device();
    }

    /** The exam as FaceTipsActivity opens it after a face match; its questions loaded. */
    private static QuestionActivity exam(String questionType, String num) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class).putExtra("question_type", questionType)
                .putExtra("tpc_tp", "5201").putExtra("questions", "620101,620102").putExtra("num", num).putExtra("tp_class", "0");
        QuestionActivity exam = Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // The pager gets its adapter only once the questions have loaded; after that exactly five
        // pages are required.
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        return exam;
    }

    /** Answers all five, the first `wrong` of them wrongly; returns the result screen. */
    private static QuestionsResultActivity take(QuestionActivity exam, int wrong) {
        for (int i = 0; i < 5; i++) {
            // Questions before index wrong are answered wrongly and the rest correctly. For
            // example, with wrong=2, questions 0 and 1 get the error feedback and questions 2 to 4
            // get the success text.
            String feedback = answer(exam, i >= wrong);
            assertTrue(feedback, i >= wrong ? feedback.equals("恭喜您，回答正确！") : feedback.startsWith("回答错误，再接再厉！正确答案："));
        }
        // The exam starts the result screen and finishes itself; the result screen is built from
        // that intent.
        Intent result = Trainee.next(exam);
        assertTrue(exam.isFinishing());
        return Robolectric.buildActivity(QuestionsResultActivity.class, result).setup().get();
    }

    @Test
    public void failedExamIsRetakenAndPassed() {
        Trainee.put("training_progress", null, user, "tp_id", "5201", "tpp_schedule", "1", "tpp_state_true", "0");
        QuestionActivity first = exam("0", null);
        // Loaded questions are also kept locally through greenDAO: five rows for this user and
        // plan 5201.
        assertEquals(5, new QuestionsBeanDaoUtils(first).queryByQueryBuilder(Store.str(user, "mi_id"), "5201").size());
        QuestionsResultActivity failed = take(first, 2);
        // Three of five right scores 60, so each question is worth 20; one wrong answer later
        // gives 80, which passes.
        assertEquals("60", text(failed, R.id.tv_fraction));
        assertEquals("很遗憾", text(failed, R.id.tv_text1));
        assertEquals("重新考试", text(failed, R.id.tv_next));
        click(failed.findViewById(R.id.tv_next));
        // The retake goes back through the face check, carrying question_type 1 and num 5, which
        // exam("1", "5") reproduces.
        Intent face = shadowOf(failed).getNextStartedActivity();
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("1", face.getStringExtra("question_type"));
        assertEquals("5", face.getStringExtra("num"));

        QuestionsResultActivity passed = take(exam("1", "5"), 1);
        assertEquals("80", text(passed, R.id.tv_fraction));
        assertEquals("恭喜您", text(passed, R.id.tv_text1));
        click(passed.findViewById(R.id.tv_next));
        assertTrue(passed.isFinishing());
        JsonObject progress = TestServer.get().store().find("training_progress", "mi_id", Store.str(user, "mi_id"));
        assertEquals(1, Store.num(progress, "tpp_state_true"));
        // One training_exams row is stored per attempt, so there are two. The local question table
        // is empty once the pass is confirmed.
        assertEquals(2, TestServer.get().store().findAll("training_exams", "mi_id", Store.str(user, "mi_id")).size());
        assertEquals(0, new QuestionsBeanDaoUtils(passed).queryAll().size());
    }

    @Test
    public void passedExamShowsItsResult() {
        // Seeds a passed plan with a score and a date, which the result screen must show exactly.
        Trainee.put("training_progress", null, user, "tp_id", "5201", "tpp_schedule", "1", "tpp_state_true", "1",
                "tpp_score", "90", "tpp_state_date", "2025-05-06 09:30:00");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaybackActivtiy.class).putExtra("tpc_tp", "5201")
                .putExtra("tpp_schedule", 1).putExtra("tpp_state_true", 1).putExtra("tp_class", "0");
        PlaybackActivtiy review = Robolectric.buildActivity(PlaybackActivtiy.class, intent).setup().get();
        // For a passed plan, the start button's text turns into 考试结果 once the progress loads, and
        // the mock-exam button is gone.
        TestServer.idleUntil(() -> text(review, R.id.tv_start_examination).equals("考试结果"));
        assertEquals(View.GONE, review.findViewById(R.id.tv_fictitious_examination).getVisibility());
        click(review.findViewById(R.id.tv_start_examination));
        Intent result = shadowOf(review).getNextStartedActivity();
        QuestionResultBackActivity back = Robolectric.buildActivity(QuestionResultBackActivity.class, result).setup().get();
        TestServer.idleUntil(() -> text(back, R.id.tv_score).equals("90"));
        assertEquals("90", text(back, R.id.tv_score));
        // The name line is the user's mi_name followed by the congratulation.
        assertEquals(Store.str(user, "mi_name") + "，恭喜您", text(back, R.id.tv_name));
        assertEquals("2025-05-06 09:30:00", text(back, R.id.tv_time));
    }
}
