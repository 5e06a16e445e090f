/*
 * Runs the timed questionnaires of plan 9002 as a new user. start() builds the testing screen with
 * the plan id and an image path extra, then waits for the first question. choose() taps an option
 * by its text. next() waits out the tap guard, presses next, then waits for the answer-record
 * request and a new question. One test answers all four questions and checks the report launch and
 * stored grades. The other seeds questionnaire 501 as begun 20 minutes earlier, so the screen
 * hands it in as timed out and moves on.
 */
package com.dalvebex.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HeartEvaluationReportActivity;
import com.dalvebex.activity.HeartEvaluationTestingActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * HeartEvaluationTestingActivity, started as FaceTipsActivity does after a matching face (type 6):
 * plan 9002 holds two timed questionnaires (焦虑自评 501: options score 1..4; 驾驶情绪 502: 0..2).
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest {

    /**
     * A fresh user per test, so grade rows looked up by this user's id belong to this test alone.
     */
    private JsonObject user;
    private HeartEvaluationTestingActivity screen;

    @Before
    public void setUp() {
        user = Session.newUser();
        Session.login(Store.str(user, "phone"));
    }

    @Test
    public void answersEveryQuestionnaireAndOpensTheReport() {
        start();
        assertEquals("焦虑自评问卷", text(R.id.tv_title));
        assertEquals("最近一周，我感到紧张或着急。", text(R.id.tv_titlename));
        choose("经常");           // 3
        next();
        choose("有时");           // 2
        next();
        TestServer.idleUntil(() -> "驾驶情绪问卷".equals(text(R.id.tv_title)) && "前车突然减速时，我会生气地按喇叭。".equals(text(R.id.tv_titlename)));
        choose("从不");           // 0
        next();
        choose("经常");           // 2
        next();
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(HeartEvaluationReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("9002", report.getStringExtra("epPId"));
        assertEquals("当前答题已完成", ShadowToast.getTextOfLatestToast());
        // 501 scores 3 + 2 = 5 from its two answers; 502 scores 0 + 2 = 2.
        assertEquals(5, Store.num(grade("501"), "uggrade"));
        assertEquals(2, Store.num(grade("502"), "uggrade"));
        // After the last questionnaire, the plan-level grade request is sent with puStatus 1.
        assertEquals("1", Session.last("addEvaluationplanusergrade").param("puStatus"));
    }

    @Test
    public void handsInWhenTheTimeIsUp() {
        JsonObject started = new JsonObject(); // 501 started 20 minutes ago; it has 10
        started.addProperty("uguid", Store.num(user, "mi_id"));
        started.addProperty("ugpeid", "9002");
        started.addProperty("ugetrid", "501");
        started.addProperty("ugstatus", 0);
        // Written as local time with no zone, 20 × 60 000 ms before now, which is twice the
        // questionnaire's limit.
        started.addProperty("ugstartdate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(new Date().getTime() - 20 * 60_000)));
        TestServer.get().store().insert("evaluation_grades", "ugid", started);
        start();
        assertEquals("焦虑自评问卷", text(R.id.tv_title));
        // One second of clock lets the screen's timer see that the limit has passed. It then hands
        // in 501 and loads 502.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        TestServer.idleUntil(() -> "驾驶情绪问卷".equals(text(R.id.tv_title)));
        // A timed-out hand-in leaves status "2", a filled end date and grade 0, since nothing was
        // answered.
        assertEquals("2", Store.str(grade("501"), "ugstatus"));
        assertTrue(!Store.str(grade("501"), "ugenddate").isEmpty());
        assertEquals(0, Store.num(grade("501"), "uggrade"));
    }

    private void start() {
        Intent intent = new Intent().putExtra("epPId", "9002").putExtra("path", "oss/face/check.jpg");
        screen = Robolectric.buildActivity(HeartEvaluationTestingActivity.class, intent).setup().get();
        // The first question's text appearing shows the questionnaire reply has been applied.
        TestServer.idleUntil(() -> !text(R.id.tv_titlename).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private JsonObject grade(String questionnaire) {
        // Finds this user's grade row for one questionnaire of plan 9002; if none exists the
        // result is null and the caller's read fails.
        return TestServer.get().store().find("evaluation_grades", g -> Store.num(g, "uguid") == Store.num(user, "mi_id")
                && Store.str(g, "ugpeid").equals("9002") && Store.str(g, "ugetrid").equals(questionnaire));
    }

    /** Taps the option with this text. */
    private void choose(String option) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ViewGroup rows = screen.findViewById(R.id.recyclerView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            RadioButton b = rows.getChildAt(r).findViewById(R.id.radiobutton);
            // Matches either a "letter.option" label or the bare option text.
            if (b.getText().toString().endsWith("." + option) || b.getText().toString().equals(option)) {
                Screens.click(b);
                return;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** 下一题 / 提交答案, a second after the last tap (faster taps are refused), then the replies. */
    private void next() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        String question = text(R.id.tv_titlename);
        // Counts answer records before the tap, so the wait below ends only once this answer has
        // been sent.
        int asked = TestServer.count("addEvaluationquestionsrecord");
        Screens.click(screen.findViewById(R.id.tv_next));
        TestServer.idleUntil(() -> TestServer.count("addEvaluationquestionsrecord") > asked);
        // On the last question the screen finishes instead of showing a new question, so finishing
        // also ends the wait.
        TestServer.idleUntil(() -> !question.equals(text(R.id.tv_titlename)) || screen.isFinishing());
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
