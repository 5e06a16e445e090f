/*
 * Exercises the question bank list on the personnel screen in three stages. First it checks the
 * unfiltered load, then filtering by question type, identity and answer display through pickers
 * and search. For paging it inserts 105 copies of one question with titles sharing a stem,
 * searches by that stem and pulls up twice. It checks the page number sent and that the footer
 * ends on no more data with no further request. The drag helpers feed raw touch events to the
 * refresh layout, and an After step removes the copies.
 */
package com.dalvebex.personnel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.PersonnelListActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Home ll_personnel -> PersonnelListActivity: the two-kinds personnel question bank. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankTest {

    /**
     * Prefix of every inserted paging title; the search text and the cleanup both match on it.
     */
    private static final String STEM = "分页练习题";

    @Before
    public void setUp() {
        Session.login("13988000002");
    }

    @After
    public void dropPagingRows() {
        // Runs after each test, even a failing one, so the copied rows never stay in the store for
        // other tests.
        Store store = TestServer.get().store();
        store.remove("two_kinds_questions", q -> Store.str(q, "qb_title").startsWith(STEM));
    }

    @Test
    public void browsesFiltersAndPagesTheBank() {
        PersonnelListActivity screen = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The seeded bank holds 9 questions with no filter. Rows are numbered from 1 and show the
        // right answer by default.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("1、道路运输企业安全生产工作的第一责任人是谁？", text(list, 0, R.id.tv_next));
        assertEquals("正确答案:A", text(list, 0, R.id.tv_neirong));

        // 题型 多选题, 身份 安全管理员, 不显示 answers; applied by 搜索
        Screens.click(screen.findViewById(R.id.ll_fenchangxuanze));
        Screens.pick("多选题");
        Screens.click(screen.findViewById(R.id.ll_liangleiren));
        Screens.pick("安全管理员");
        Screens.click(screen.findViewById(R.id.ll_shifouxianshi));
        Screens.pick("不显示");
        Screens.click(screen.findViewById(R.id.tv_search));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1、出车前安全检查的内容包括哪些？", text(list, 0, R.id.tv_next));
        // With the 不显示 choice the answer view is hidden entirely, not just emptied.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_neirong).getVisibility());

        // 105 matches: page 1 holds 100, pulling up appends page 2, then there is no more data
        Store store = TestServer.get().store();
        synchronized (store) {
            for (int i = 1; i <= 105; i++) {
                // Each copy is a deep copy of question 7102 with its id removed, so no copy shares
                // the template's object or its qb_id.
                JsonObject q = store.find("two_kinds_questions", "qb_id", "7102").deepCopy();
                q.remove("qb_id");
                q.addProperty("qb_title", STEM + i);
                store.insert("two_kinds_questions", "qb_id", q);
            }
        }
        ((EditText) screen.findViewById(R.id.et_search)).setText(STEM);
        Screens.click(screen.findViewById(R.id.tv_search));
        // Pages hold 100 rows: the first search shows 100, then a pull-up requests from=2 and
        // appends the last 5, making 105.
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 100);
        assertEquals(100, list.getAdapter().getItemCount());
        pullUp(screen, list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 105);
        assertEquals("2", Session.last("GetTwoKindsPeopleQuestionsByPage").param("from"));
        assertEquals(105, list.getAdapter().getItemCount());
        pullUp(screen, list);
        // The second pull-up requests page 3, which holds nothing. The wait ends once the loading
        // footer text is gone.
        TestServer.idleUntil(() -> !shown(screen.findViewById(R.id.refreshLayout), "正在加载..."));
        assertEquals("3", Session.last("GetTwoKindsPeopleQuestionsByPage").param("from"));
        // Counts requests so far; one more drag must show the no-more-data footer and send
        // nothing.
        int asked = TestServer.count("GetTwoKindsPeopleQuestionsByPage");
        View layout = drag(screen, list);
        assertTrue(shown(layout, "没有更多数据了"));
        release(layout);
        assertEquals(asked, TestServer.count("GetTwoKindsPeopleQuestionsByPage"));
    }

    private static String text(RecyclerView list, int row, int id) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags the refresh layout up past its footer. */
    private static void pullUp(PersonnelListActivity screen, RecyclerView list) {
        release(drag(screen, list));
    }

    private static View drag(PersonnelListActivity screen, RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Scrolling by 2^20 pixels far exceeds the list's height, so the list lands at its end
        // whatever the row heights are.
        list.scrollBy(0, 1 << 20);
        View layout = screen.findViewById(R.id.refreshLayout);
        // Down at y=400, then moves to 150 and 100, make a 300-pixel upward drag on the refresh
        // layout.
        touch(layout, MotionEvent.ACTION_DOWN, 400);
        touch(layout, MotionEvent.ACTION_MOVE, 150);
        touch(layout, MotionEvent.ACTION_MOVE, 100);
        return layout;
    }

    private static void release(View layout) {
        touch(layout, MotionEvent.ACTION_UP, 100);
        TestServer.idleUntil(() -> true);
    }

    private static void touch(View layout, int action, float y) {
        // Down time and event time are both now, and each event is a fresh single-pointer
        // MotionEvent at x=100.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, y, 0));
    }

    private static boolean shown(View root, String text) {
        // The search is depth first and checks only the TextView's own visibility, not its
        // parents'. contentEquals compares the string against whatever CharSequence getText
        // returns.
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) root).getText())) {
            return true;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                if (shown(((android.view.ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
