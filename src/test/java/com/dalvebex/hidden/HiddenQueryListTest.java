/*
 * Opens the open-dangers list for a scanned vehicle that has two dangers, created with states 1
 * and 2. Row 0's button opens the rectification screen with that danger's id. Row 1's button
 * passes review in place, and after a delayed re-query the list drops to one row. Start is
 * disabled while both rows are listed and enabled after that. Tapping it opens the risk-security
 * screen, and a carstate request follows.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.AdvancedRiskSecurityActivity;
import com.dalvebex.activity.HiddenDangerUpdateAfterActivity;
import com.dalvebex.activity.HiddenQueryListActivity;
import com.dalvebex.bean.QrCodeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A scanned vehicle's open hidden dangers: rectify one, pass the review of another, go on. */
@RunWith(RobolectricTestRunner.class)
public class HiddenQueryListTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
    }

    @Test
    public void vehicleOpenDangers() throws Exception {
        // Both dangers belong to vehicle 59101; the list shows the state-1 danger at row 0 and the
        // state-2 danger at row 1.
        String confirmed = Fixture.danger("59101", "0", 1, "刹车片磨损");
        String rectified = Fixture.danger("59101", "0", 2, "雨刮器失效");
        QrCodeBean bean = new QrCodeBean();
        bean.setId("59101");
        bean.setType("0");
        // The bean carries the scanned vehicle's id and type; the other values are plain string
        // extras.
        Intent intent = new Intent().putExtra("menu", "0").putExtra("cc_photograph", "1")
                .putExtra("isVehicleThreeCheck", "0").putExtra("bean", bean);
        HiddenQueryListActivity activity = Robolectric.buildActivity(HiddenQueryListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("限期整改", ((TextView) Fixture.child(list, 0, R.id.tv_state)).getText().toString());
        assertEquals("待复查", ((TextView) Fixture.child(list, 1, R.id.tv_state)).getText().toString());
        assertFalse(activity.findViewById(R.id.tv_start).isEnabled());

        // The same tv_updata button opens rectification for row 0 but passes review for row 1,
        // depending on the row's state.
        Screens.click(Fixture.child(list, 0, R.id.tv_updata));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HiddenDangerUpdateAfterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(confirmed, next.getStringExtra("hdr_id"));

        // the rectified one: "通过复查" closes it, and the list is asked again a second later
        Screens.click(Fixture.child(list, 1, R.id.tv_updata));
        TestServer.idleUntil(() -> "复查成功".equals(ShadowToast.getTextOfLatestToast()));
        // Passing review sets the stored state to 4.
        assertEquals(4, Fixture.row(rectified).get("state").getAsInt());
        // Advances the main looper one second so that the delayed re-query of the list runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(activity.findViewById(R.id.tv_start).isEnabled());

        Screens.click(activity.findViewById(R.id.tv_start));
        assertEquals(AdvancedRiskSecurityActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The test ends once a request to a path ending in carstate has been recorded.
        TestServer.idleUntil(() -> TestServer.get().requests().stream().anyMatch(r -> r.path.endsWith("carstate")));
    }
}
