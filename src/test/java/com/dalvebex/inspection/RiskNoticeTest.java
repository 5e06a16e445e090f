/*
 * Both tests log in as the driver and scan tanker 5102's vehicle code with menu "0", which routes
 * to AdvancedRiskSecurityActivity. The first test waits for the two risk questions and shows that
 * starting with the acknowledgement unticked gives a toast. It then ticks it again and follows the
 * notices screen (warning item "11") into the daily SafetyInspectionActivity, with UserChiose
 * passed through unchanged. The second test only creates the screen and expects a start tap to
 * open nothing.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.AdvancedRiskSecurityActivity;
import com.dalvebex.activity.AdvancedRiskSecurityNextActivity;
import com.dalvebex.activity.SafetyInspectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The major-risk notices of a dangerous-goods tanker (5102): read, acknowledged, then its daily check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiskNoticeTest {

    @Test
    public void noticesAreReadAndAcknowledgedBeforeTheCheck() throws Exception {
        Inspect.login(Inspect.DRIVER);
        Intent next = Inspect.scan("0", "0", "{\"id\":\"5102\",\"type\":\"0\"}");
        assertEquals(AdvancedRiskSecurityActivity.class.getName(), next.getComponent().getClassName());
        Activity risk = Robolectric.buildActivity(AdvancedRiskSecurityActivity.class, next).setup().get();
        ListView questions = risk.findViewById(R.id.recyclerView_questions);
        TestServer.idleUntil(() -> questions.getAdapter() != null);
        assertEquals(2, questions.getAdapter().getCount());

        // The box starts ticked, so this first click clears it.
        Screens.userClick(risk, R.id.radio_shi1); // takes the acknowledgement back
        Screens.userClick(risk, R.id.tv_start);
        assertEquals("请选择风险告知内容", Inspect.toast());
        Screens.userClick(risk, R.id.radio_shi1);
        // With the box ticked again, the same tap now leads on.
        Screens.userClick(risk, R.id.tv_start);
        Intent toNotices = Screens.next(risk, AdvancedRiskSecurityNextActivity.class);
        assertEquals("11", toNotices.getStringExtra("warningItemId"));

        Activity notices = Robolectric.buildActivity(AdvancedRiskSecurityNextActivity.class, toNotices).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        // Waiting on the laid-out children, not only the adapter, because the text below is read
        // from the first child view.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        assertEquals("1、天气良好时仍须按规定车速行驶，注意观察路面结冰等情况。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_busheji)).getText().toString());
        Screens.userClick(notices, R.id.tv_start);
        Intent check = Screens.next(notices, SafetyInspectionActivity.class);
        // The notices screen forwards the UserChiose value it received as is.
        assertEquals(toNotices.getStringExtra("UserChiose"), check.getStringExtra("UserChiose"));
    }

    @Test
    public void startBeforeTheNoticesHaveComeStaysOnTheScreen() throws Exception {
        Inspect.login(Inspect.DRIVER);
        Intent next = Inspect.scan("0", "0", "{\"id\":\"5102\",\"type\":\"0\"}");
        // Only create() is run and nothing waits on the server, so the tap comes before the
        // notices are loaded.
        Activity risk = Robolectric.buildActivity(AdvancedRiskSecurityActivity.class, next).create().get();
        Screens.userClick(risk, R.id.tv_start); // the box starts ticked
        // Null means the tap started no screen.
        assertNull(shadowOf(risk).getNextStartedActivity());
    }
}
