/*
 * Walks the fleet car list reached from the home tile as the inspection driver. The test loads
 * seven cars, searches with a miss and then a hit, and starts and stops car 5107. Both changes go
 * through CarSwitchDialog confirmations, and ci_del is read from the shared Store after each one.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.CarSwitchActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.dialog.CarSwitchDialog;
import com.dalvebex.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The fleet's car list from the home tile ll_car_switch (孙国庆 is a responsible person): search, start and stop a car. */
@RunWith(RobolectricTestRunner.class)
public class CarSwitchTest {

    @Test
    public void searchStartAndStopACar() {
        Inspect.login(Inspect.DRIVER);
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.userClick(main, R.id.ll_car_switch);
        // Screens.next hands over the intent main started for CarSwitchActivity, and the screen is
        // built from it.
        Activity a = Robolectric.buildActivity(CarSwitchActivity.class, Screens.next(main, CarSwitchActivity.class)).setup().get();
        RecyclerView cars = a.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> cars.getAdapter().getItemCount() == 7);
        assertEquals(7, cars.getAdapter().getItemCount()); // 5101-5107 of fleet 3101

        ((EditText) a.findViewById(R.id.et_search)).setText("ZZ999");
        Screens.userClick(a, R.id.tv_serach);
        TestServer.idleUntil(() -> "未查询到搜索内容".equals(Inspect.toast()));
        TestServer.settle(1000); // the full list is loaded again
        assertEquals(7, cars.getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.et_search)).setText("x5107");
        Screens.userClick(a, R.id.tv_serach);
        // Both the adapter count and the laid-out children are awaited, so getChildAt(0) is the
        // found row.
        TestServer.idleUntil(() -> cars.getAdapter().getItemCount() == 1 && cars.getChildCount() == 1);
        assertEquals("黑A·X5107", ((android.widget.TextView) cars.getChildAt(0).findViewById(R.id.tv_car_number)).getText().toString());

        // 5107 was stopped by hand: start it, then stop it again
        Store store = TestServer.get().store();
        Screens.userClick(cars.getChildAt(0).findViewById(R.id.tv_enable));
        // the progress dialog of the hidden-danger query shows first; the confirmation follows its reply
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CarSwitchDialog && ShadowDialog.getLatestDialog().isShowing());
        Screens.userClick(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> "车辆启用成功".equals(Inspect.toast()));
        assertEquals("车辆启用成功", Inspect.toast());
        // ci_del is 0 once the car is started.
        assertEquals(0, Store.num(store.find("cars", "ci_id", "5107"), "ci_del"));

        // The stop confirmation appears at once, without the hidden-danger query that comes before
        // the start confirmation; afterwards ci_del is 1 again.
        Screens.userClick(cars.getChildAt(0).findViewById(R.id.tv_disable));
        Screens.userClick(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> "车辆停用成功".equals(Inspect.toast()));
        assertEquals(1, Store.num(store.find("cars", "ci_id", "5107"), "ci_del"));
    }
}
