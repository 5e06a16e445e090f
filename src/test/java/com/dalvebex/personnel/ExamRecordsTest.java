/*
 * Inserts three exam records into the local greenDAO table: two for the logged-in user and one for
 * another user id. It then taps the record button on the personnel list and starts the screen that
 * button launched. That screen must show only the logged-in user's two records, newest submit time
 * first, with each field behind its label.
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
import com.dalvebex.activity.PersonnelListActivity;
import com.dalvebex.activity.PersonnelRecordListActivity;
import com.dalvebex.greendao.bean.PersonnelBean;
import com.dalvebex.greendao.utils.PersonnelBeanDaoUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** PersonnelListActivity 考试记录 -> PersonnelRecordListActivity: my mock exams from greenDAO, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ExamRecordsTest {

    @Test
    public void listsMyRecordsNewestFirst() {
        Session.login("13988000002");
        PersonnelListActivity list = Robolectric.buildActivity(PersonnelListActivity.class).setup().get();
        // Records go straight into the local database before the record screen starts, so that
        // screen finds them when it queries.
        PersonnelBeanDaoUtils dao = new PersonnelBeanDaoUtils(list);
        dao.insert(record(Screens.prefs().getUserId(), "高雅静", "2025-05-06 09:10:00", "62", "未通过", "企业负责人"));
        // This record belongs to another user id and must be left out, which is why the list holds
        // 2 rows, not 3.
        dao.insert(record("42670", "刘思远", "2025-05-07 10:00:00", "90", "通过", "企业负责人"));
        // Of the user's two records this one has the later submit time, so newest-first puts it at
        // row 0 and the score-62 record at row 1.
        dao.insert(record(Screens.prefs().getUserId(), "高雅静", "2025-05-08 14:30:00", "85", "通过", "安全管理员"));

        Screens.click(list.findViewById(R.id.btn_right));
        Intent next = shadowOf(list).getNextStartedActivity();
        // Robolectric records the started intent instead of launching it, so the intent is
        // replayed into a new controller here.
        PersonnelRecordListActivity screen = Robolectric.buildActivity(PersonnelRecordListActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("姓名：高雅静", text(rows, 0, R.id.tv_next));
        assertEquals("分数：85", text(rows, 0, R.id.tv_a));
        assertEquals("是否通过：通过", text(rows, 0, R.id.tv_b));
        assertEquals("提交时间：2025-05-08 14:30:00", text(rows, 0, R.id.tv_c));
        assertEquals("两类人员身份：安全管理员", text(rows, 0, R.id.tv_e));
        assertEquals("分数：62", text(rows, 1, R.id.tv_a));
    }

    /**
     * Builds an unsaved bean holding only the owner id used for filtering and the fields the list
     * shows. The score and pass result are kept as strings.
     */
    private static PersonnelBean record(String userId, String name, String time, String score, String passed, String identity) {
        PersonnelBean bean = new PersonnelBean();
        bean.setUserId(userId);
        bean.setUsername(name);
        bean.setPa_time(time);
        bean.setFraction(score);
        bean.setPa_starts(passed);
        bean.setIdentities(identity);
        return bean;
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }
}
