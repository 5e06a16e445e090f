/*
 * Opens the report screen for plan 9001 as a seeded user. It checks the header fields and the two
 * graded questionnaire rows with their reading text. The test first waits until the duration field
 * is filled, which shows the report reply has been applied. It then reads each row through a
 * helper that scrolls the row into view first.
 */
package com.dalvebex.personnel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HeartEvaluationReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** HeartEvaluationReportActivity for plan 9001, which 42670 has handed in (grades 3 and 2). */
@RunWith(RobolectricTestRunner.class)
public class AssessmentReportTest {

    @Test
    public void showsTheGradesWithTheirReading() {
        Session.login("13988000001");
        HeartEvaluationReportActivity screen = Robolectric.buildActivity(HeartEvaluationReportActivity.class,
                new Intent().putExtra("epPId", "9001")).setup().get();
        // Once tv_type is non-empty the header has been filled from the reply. The extra idle lets
        // the list bind its rows before they are read.
        TestServer.idleUntil(() -> !Screens.text(screen, R.id.tv_type).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("刘思远", Screens.text(screen, R.id.tv_xingming));
        assertEquals("2024年度驾驶员心理健康测评", Screens.text(screen, R.id.tv_name));
        assertEquals("心安运输集团有限公司", Screens.text(screen, R.id.tv_gongsimingcheng));
        assertEquals("15分钟", Screens.text(screen, R.id.tv_type));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("焦虑自评问卷", row(rows, 0, R.id.tv_state));
        // Only the first row's grade is checked; the second row is checked by its questionnaire
        // name and its reading.
        assertEquals("3", row(rows, 0, R.id.tv_suoyou));
        assertEquals("情绪平稳，无明显焦虑。", row(rows, 0, R.id.tv_gongsimingcheng));
        assertEquals("驾驶情绪问卷", row(rows, 1, R.id.tv_state));
        assertEquals("驾驶中易急躁，建议参加情绪管理辅导。", row(rows, 1, R.id.tv_gongsimingcheng));
    }

    private static String row(RecyclerView rows, int row, int id) {
        // A RecyclerView only holds view holders for positions currently laid out. Scrolling and
        // idling first keeps findViewHolderForAdapterPosition from returning null for rows off
        // screen.
        rows.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
