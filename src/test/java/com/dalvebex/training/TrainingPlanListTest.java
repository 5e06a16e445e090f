/*
 * Tests the plan list and what starting a plan leads to. Every test starts TestServer and grants
 * the device permissions first, and tearDown closes whatever Trainee.start opened. The first test
 * goes from the home screen to the list and then to the face check, whose extras it checks. The
 * others store today's study time at or above the daily cap, then check that no plan can be
 * started and that the cap toast is shown; an expired plan has its button hidden.
 */
package com.dalvebex.training;

import static com.dalvebex.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.QuestionsListActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The training plan list (home ll_study → QuestionsListActivity) and where its rows lead. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanListTest {

    @Before
    public void setUp() {
        TestServer.get();
        // Called with no addresses, so it only grants permissions and registers no videos.
        Trainee.device();
    }

    @After
    public void tearDown() {
        Trainee.closeAll();
    }

    /**
     * Trainee.plans waits until rows exist and lays them out at 1080 by 4000, so Trainee.row can
     * find every plan; the intent may be null.
     */
    private static QuestionsListActivity open(Intent intent) {
        return Trainee.plans(Robolectric.buildActivity(QuestionsListActivity.class, intent).setup().get());
    }

    @Test
    public void planLeadsFromHomeThroughTheFaceCheck() {
        JsonObject user = Trainee.newLoggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity may start activities while it is being set up; clearing them makes
        // Trainee.next return the one started by the ll_study click.
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(R.id.ll_study));
        QuestionsListActivity list = open(Trainee.next(main));

        View plan = Trainee.row(list, "驾驶员岗前安全培训");
        assertEquals("开始学习", ((TextView) plan.findViewById(R.id.tv_next)).getText().toString());
        assertEquals("网络学习", ((TextView) plan.findViewById(R.id.tv_type)).getText().toString());
        click(plan.findViewById(R.id.tv_next));
        Intent face = Trainee.next(list);
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        assertEquals("4", face.getStringExtra("type"));
        assertEquals("0", face.getStringExtra("pf_type"));
        // tp_Id arrives as an int extra while type and pf_type are strings; reading it with
        // getIntExtra and a default of 0 would give 0 if it were sent as a string.
        assertEquals(5201, face.getIntExtra("tp_Id", 0));
        // The daily cap is 2 hours for this plan, the value the cap test below fills with 2 × 3
        // 600 000 = 7 200 000 ms.
        assertEquals(2, face.getIntExtra("dayAccumulativeHour", 0));
        assertEquals(1, Trainee.count("MemberCarIsWarrant", user));
    }

    @Test
    public void capReachedAndDeadlinePassedStartNothing() {
        JsonObject user = Trainee.newLoggedIn();
        // Stores today's study time as 7 200 000 ms, exactly the 2-hour cap, so starting this plan
        // must be refused.
        Trainee.put("training_day_usage", null, user, "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "millisecond", String.valueOf(2 * 3600_000));
        QuestionsListActivity list = open(null);

        click(Trainee.row(list, "驾驶员岗前安全培训").findViewById(R.id.tv_next));
        TestServer.idleUntil(() -> "当日培训学时已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当日培训学时已达上限", ShadowToast.getTextOfLatestToast());

        View expired = Trainee.row(list, "上年度继续教育");
        assertEquals(View.GONE, expired.findViewById(R.id.tv_next).getVisibility());
        // The button is clicked even though it is GONE; letting 500 ms pass and finding no started
        // activity shows that nothing runs.
        click(expired.findViewById(R.id.tv_next));
        Trainee.pass(500);
        assertNull(shadowOf(list).getNextStartedActivity());
        // The count is still 1, so the capped click sent one MemberCarIsWarrant request and the
        // click on the expired row sent none.
        assertEquals(1, Trainee.count("MemberCarIsWarrant", user));
    }

    @Test
    public void testAccountIsHeldToTheDailyCapToo() {
        Screens.logIn("10000000001", "123456");
        JsonObject user = TestServer.get().store().find("users", "phone", "10000000001");
        // 24 × 3 600 000 = 86 400 000 ms, a whole day used, so the fixed test account is refused
        // like any other.
        Trainee.put("training_day_usage", null, user, "date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()),
                "millisecond", String.valueOf(24 * 3600_000));
        QuestionsListActivity list = open(null);
        click(Trainee.row(list, "2025年驾驶员安全教育培训").findViewById(R.id.tv_next));
        TestServer.idleUntil(() -> "当日培训学时已达上限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("当日培训学时已达上限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
