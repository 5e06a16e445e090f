/*
 * Checks that a mock exam is scored on the device and that its result is never sent to the server.
 * The test logs in a new trainee, opens the exam for plan 5201 and confirms the notice that its
 * score does not count. It answers five questions, one of them wrongly, then opens the result
 * screen from the intent the exam started. It checks the score and heading there, and that no exam
 * row was stored and no saveAnswers2 request was sent.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static com.dalvebex.training.Trainee.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FictitiousExaminationActivity;
import com.dalvebex.activity.FictitiousExaminationResultActivity;
import com.dalvebex.dialog.TipsDialog;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mock exam (FictitiousExaminationActivity), scored on the device, and its result screen. */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    @Test
    public void mockExamIsScoredOnTheDeviceOnly() {
        JsonObject user = Trainee.newLoggedIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FictitiousExaminationActivity.class).putExtra("tpc_tp", "5201");
        FictitiousExaminationActivity exam = Robolectric.buildActivity(FictitiousExaminationActivity.class, intent).setup().get();
        // getShownDialogs lists every dialog shown so far in the test; get() throws if no
        // TipsDialog was shown, which fails the test.
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof TipsDialog).findFirst().get();
        assertEquals("注意：当前考试是模拟考试，考试成绩无效", ((TextView) notice.findViewById(R.id.tv_message)).getText().toString());
        click(notice.findViewById(R.id.tv_confirm));
        ViewPager pager = exam.findViewById(R.id.viewpager);
        // Trainee.answer reads the current page through the pager's adapter, so the test must wait
        // until the questions have loaded and an adapter is set.
        TestServer.idleUntil(() -> pager.getAdapter() != null);

        // Only the third answer (i == 2) is wrong, so 4 of 5 are right; at 20 points each that
        // gives the 80 asserted below.
        for (int i = 0; i < 5; i++) {
            answer(exam, i != 2);
        }
        Intent next = Trainee.next(exam);
        assertTrue(exam.isFinishing());
        FictitiousExaminationResultActivity result = Robolectric.buildActivity(FictitiousExaminationResultActivity.class, next).setup().get();
        assertEquals("80", ((TextView) result.findViewById(R.id.tv_fraction)).getText().toString());
        assertEquals("恭喜您", ((TextView) result.findViewById(R.id.tv_text1)).getText().toString());
        // An empty training_exams result and zero saveAnswers2 requests for this mi_id show that
        // the score stayed on the device.
        assertEquals(0, TestServer.get().store().findAll("training_exams", "mi_id", Store.str(user, "mi_id")).size());
        assertEquals(0, Trainee.count("saveAnswers2", user));
        click(result.findViewById(R.id.tv_next));
        assertTrue(result.isFinishing());
    }
}
