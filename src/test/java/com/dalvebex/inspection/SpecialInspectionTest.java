/*
 * Opens SpecialInspectionActivity for vehicle 5106 with menu "1" as the driver, waits for the
 * opening tip dialog and shows that a start tap without a kilometre value is refused with a toast.
 * After 30518 is entered and one photo is taken, a second start closes the screen with the done
 * toast. The server store must then hold a commuting row for car 5106 with vi_type 1 and that
 * kilometre value.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.SpecialInspectionActivity;
import com.dalvebex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The special inspection of a vehicle (menu "1", as the special-inspection tile opens the scanner). */
@RunWith(RobolectricTestRunner.class)
public class SpecialInspectionTest {

    @Test
    public void specialInspectionOfAVehicleIsRecorded() throws Exception {
        Inspect.login(Inspect.DRIVER);
        SpecialInspectionActivity a = Robolectric.buildActivity(SpecialInspectionActivity.class,
                Inspect.extras(SpecialInspectionActivity.class, "1", null, null, "{\"id\":\"5106\",\"type\":\"0\"}")).setup().get();
        Inspect.dialog("请开始安全检查，如发现隐患，应点击隐患按钮上报信息，否则无需操作。");
        assertTrue(a.findViewById(R.id.tv_start).isEnabled());
        Screens.userClick(a, R.id.tv_start);
        // The toast can appear after queued work runs, so it is awaited before the assertion.
        TestServer.idleUntil(() -> "请输入公里数".equals(Inspect.toast()));
        assertEquals("请输入公里数", Inspect.toast());

        ((EditText) a.findViewById(R.id.et_kilometre)).setText("30518");
        Inspect.photo(a, R.id.rl_pic1, R.id.img_delete1);
        Screens.userClick(a, R.id.tv_start);
        // The screen finishing marks the end of the submit's round trip to the server.
        TestServer.idleUntil(a::isFinishing);
        assertEquals("例检完成", Inspect.toast());
        assertTrue(TestServer.get().store().findAll("commuting", "vi_ci", "5106").stream()
                .anyMatch(r -> Store.num(r, "vi_type") == 1 && Store.str(r, "vi_kilometre").equals("30518")));
    }
}
