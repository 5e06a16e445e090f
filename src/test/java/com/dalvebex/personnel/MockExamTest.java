/*
 * Runs the enterprise-head mock exam end to end. setUp opens the personnel list and picks the head
 * identity in the type dialog. It checks the launched intent carries userType "0", starts the exam
 * screen and waits for its question fragments. The helpers find a question's page by its
 * fragment's "position" argument and tap options by their letter. Hand-in passes two confirmation
 * dialogs, after which stored() checks the single greenDAO record left for the user. The tests
 * cover scoring for each question kind, the countdown, a pause and resume, and an empty paper.
 */
package com.dalvebex.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.PersonnelListActivity;
import com.dalvebex.activity.PersonnelQuestionActivity;
import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.utils.PersonnelBeanDaoUtils;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/**
 * PersonnelListActivity tv_submit -> TwoTypesDialog -> PersonnelQuestionActivity: the mock exam of
 * the enterprise heads (paper: single A, single B, multiple ABC, judge B, case ACD), scored on the
 * device and kept in greenDAO.
 */
@RunWith(RobolectricTestRunner.class)
public class MockExamTest {

    /**
     * Kept so a test can drive the lifecycle of the same screen, as theClockRunsOnAfterAPause
     * does.
     */
    private ActivityController<PersonnelQuestionActivity> controller;
    private PersonnelQuestionActivity exam;

    @Before
    public void setUp() {
        Session.login("13988000002");
        PersonnelListActivity list = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        Screens.click(list.findViewById(R.id.tv_submit));
        Session.tapDialog(R.id.tv_backplan); // 企业负责人
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(PersonnelQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("userType"));
        controller = Robolectric.buildActivity(PersonnelQuestionActivity.class, next).setup();
        exam = controller.get();
        // Questions are fetched asynchronously; the first fragment appearing shows the paper has
        // arrived.
        TestServer.idleUntil(() -> exam.getSupportFragmentManager().getFragments().size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void takesTheExamAndStoresTheScore() {
        assertEquals("单选题:  道路运输企业安全生产工作的第一责任人是谁？", text(0, R.id.tv_title));
        assertEquals("共5题", text(0, R.id.tv_size));
        answer(0, "A");          // right
        answer(1, "A");          // wrong, B is right
        answer(2, "A", "B", "C"); // right
        answer(3, "B");          // right
        answer(4, "A", "C", "D"); // right
        Screens.click(exam.findViewById(R.id.tv_submit));
        // Four of the five answers are right at one point each, giving 4, and the stored result is
        // not passed.
        assertEquals(4, stored("您本次模拟考试结果为为“未通过”，分数：4分"));
    }

    @Test
    public void scoresEachKindOfQuestion() {
        tap(0, "B");
        tap(0, "A"); // single choice: the last tap counts
        assertFalse(option(0, "B").isChecked());
        next();
        // Pressing next with nothing chosen shows a toast and leaves the pager on question 2
        // (index 1).
        Screens.click(exam.findViewById(R.id.tv_submit)); // nothing chosen
        assertEquals("请选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
        answer(1, "B");
        tap(2, "A");
        tap(2, "A"); // multiple choice: a second tap takes it back
        // With its only choice taken back, question 3 has nothing chosen, so next is refused and
        // the pager stays at index 2.
        Screens.click(exam.findViewById(R.id.tv_submit));
        assertEquals(2, ((ViewPager) exam.findViewById(R.id.viewpager)).getCurrentItem());
        answer(2, "C", "A", "B"); // kept in option order: ABC
        assertEquals(2, rows(3)); // judge: only the filled options
        // B is right for the judge question, so A earns nothing here.
        answer(3, "A");
        tap(4, "A");
        tap(4, "C"); // case: AC of ACD earns nothing
        // btn_left ends the exam early; once that is confirmed, the same hand-in dialogs follow as
        // for a normal submit.
        Screens.click(exam.findViewById(R.id.btn_left));
        Session.tapDialog(R.id.tv_backplan); // 结束考试
        // Score trace: single A gives 1, single B gives 1, multiple ABC gives 1, judge A gives 0
        // and case AC gives 0, for 3 in total.
        assertEquals(3, stored("您本次模拟考试结果为为“未通过”，分数：3分"));
    }

    @Test
    public void submitsWhenTheTimeRunsOut() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // After 1.1 s of looper time the countdown label has dropped from the full 90 minutes into
        // minute 89.
        assertTrue(((TextView) exam.findViewById(R.id.btn_right)).getText().toString().startsWith("剩余时间 89:"));
        tap(0, "A");
        ReflectionHelpers.setField(exam, "updateProgress", 2000L); // two seconds of the 90 minutes left
        // Running out of time opens the hand-in dialog without a tap. Only question 1 was
        // answered, and rightly, so the score is 1.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, stored("您本次模拟考试结果为为“未通过”，分数：1分"));
    }

    @Test
    public void theClockRunsOnAfterAPause() {
        // Takes the screen through pause, stop, restart, start and resume before the clock is
        // shortened. The same timed hand-in must still follow.
        controller.pause().stop().restart().start().resume();
        tap(0, "A");
        ReflectionHelpers.setField(exam, "updateProgress", 2000L);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, stored("您本次模拟考试结果为为“未通过”，分数：1分"));
    }

    @Test
    public void nextOnAnEmptyPaperKeepsTheScreen() {
        Store store = TestServer.get().store();
        // Removes the rows with qb_type "1" and keeps them, so a paper requested with userType "1"
        // comes back empty.
        List<JsonObject> managers = store.findAll("two_kinds_questions", "qb_type", "1");
        store.remove("two_kinds_questions", managers::contains);
        try {
            Intent next = new Intent(exam, PersonnelQuestionActivity.class).putExtra("userType", "1");
            PersonnelQuestionActivity empty = Robolectric.buildActivity(PersonnelQuestionActivity.class, next).setup().get();
            TestServer.idleUntil(() -> "暂无试题".equals(ShadowToast.getTextOfLatestToast()));
            // Next on a paper with no questions must leave the screen open.
            Screens.click(empty.findViewById(R.id.tv_submit));
            assertFalse(empty.isFinishing());
        } finally {
            // Runs even when an assertion fails, putting every removed row back so later tests see
            // the full paper.
            managers.forEach(q -> store.insert("two_kinds_questions", "qb_id", q));
        }
    }

    /** Confirms the two dialogs of the hand-in; returns the score of the one record kept. */
    private int stored(String result) {
        assertEquals("是否确定提交本次考试结果?", message());
        Session.tapDialog(R.id.tv_confirm);
        assertEquals(result, message());
        Session.tapDialog(R.id.tv_confirm);
        assertTrue(exam.isFinishing());
        // Queries the records by the logged-in user id; exactly one is expected.
        List<PersonnelBean> records = new PersonnelBeanDaoUtils(exam).queryByQueryBuilder(Screens.prefs().getUserId());
        assertEquals(1, records.size());
        assertEquals("高雅静", records.get(0).getUsername());
        assertEquals("企业负责人", records.get(0).getIdentities());
        assertEquals("未通过", records.get(0).getPa_starts());
        // The score is stored as text, so it is parsed before being returned for the caller's
        // comparison.
        return Integer.parseInt(records.get(0).getFraction());
    }

    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Taps the options of question i, then 下一题 (提交 on the last one). */
    private void answer(int i, String... letters) {
        for (String letter : letters) {
            tap(i, letter);
        }
        // Only indices below 4 move on. For the last question the caller presses tv_submit itself
        // to hand in.
        if (i < 4) {
            next();
        }
    }

    private void next() {
        Screens.click(exam.findViewById(R.id.tv_submit));
        // Idles 900 ms after the tap so the pager finishes moving and the next page's view exists
        // before the following lookup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    private void tap(int i, String letter) {
        Screens.click(option(i, letter));
    }

    /**
     * Matches an option by its "letter." prefix among the rows currently attached to the page's
     * list; rows not laid out are not searched.
     */
    private RadioButton option(int i, String letter) {
        ViewGroup rows = page(i).findViewById(R.id.recyclerView);
        for (int r = 0; r < rows.getChildCount(); r++) {
            RadioButton b = rows.getChildAt(r).findViewById(R.id.radiobutton);
            if (b.getText().toString().startsWith(letter + ".")) {
                return b;
            }
        }
        throw new AssertionError("no option " + letter + " on question " + (i + 1));
    }

    private int rows(int i) {
        // Counts attached child rows, that is, the options shown for the question.
        return ((ViewGroup) page(i).findViewById(R.id.recyclerView)).getChildCount();
    }

    private String text(int i, int id) {
        return ((TextView) page(i).findViewById(id)).getText().toString();
    }

    /**
     * Only fragments that have a view count. A question whose page is not built fails here with
     * its 1-based number.
     */
    private android.view.View page(int i) {
        for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("position") == i && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("question " + (i + 1) + " is not shown");
    }
}
