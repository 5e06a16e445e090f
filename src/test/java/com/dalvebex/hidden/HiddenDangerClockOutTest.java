package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;

import com.dalvebex.R;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerUpdateColockInActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The clock-out variant: report a danger found at the end of the day, then clock the vehicle off. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerClockOutTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(45.80);
        here.setLongitude(126.53);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
    }

    @Test
    public void reportThenClockOff() throws Exception {
        // the driver is on duty with vehicle 59301 (an open record of the inspection area)
        JsonObject duty = new JsonObject();
        System.out.println("T " + System.currentTimeMillis() + " JsonObject duty = new JsonObject();");
        duty.addProperty("vi_id", 97301);
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_id, 97301);");
        duty.addProperty("vi_ci", 59301);
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_ci, 59301);");
        duty.addProperty("vi_personid", Fixture.s("mi_id"));
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_personid, Fixture.");
        duty.addProperty("vi_person", Fixture.s("mi_name"));
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_person, Fixture.s(");
        duty.addProperty("vi_type", 0);
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_type, 0);");
        duty.addProperty("vi_enterprise", 2595);
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_enterprise, 2595);");
        duty.addProperty("vi_date_end", "1970-01-01T00:00:00");
        System.out.println("T " + System.currentTimeMillis() + " duty.addProperty(vi_date_end, 1970-01");
        Store store = TestServer.get().store();
        System.out.println("T " + System.currentTimeMillis() + " Store store = TestServer.get().store();");
        synchronized (store) {
            store.insert("commuting", "vi_id", duty);
        }
        HiddenDangerUpdateColockInActivity activity = Robolectric.buildActivity(
                HiddenDangerUpdateColockInActivity.class, HiddenDangerReportTest.item("59301")).setup().get();
        ((EditText) activity.findViewById(R.id.et_describe)).setText("收车时发现右后视镜破裂");
        System.out.println("T " + System.currentTimeMillis() + " ((EditText) activity.findViewById(R.id.e");
        Fixture.click(activity.findViewById(R.id.rl_pic1));
        System.out.println("T " + System.currentTimeMillis() + " Fixture.click(activity.findViewById(R.id");
        Fixture.takePhoto(activity);
        System.out.println("T " + System.currentTimeMillis() + " Fixture.takePhoto(activity);");
        TestServer.idleUntil(() -> activity.findViewById(R.id.img_delete1).getVisibility() == View.VISIBLE);
        System.out.println("T " + System.currentTimeMillis() + " TestServer.idleUntil(() -> activity.find");

        Fixture.click(activity.findViewById(R.id.tv_submit));
        System.out.println("T " + System.currentTimeMillis() + " Fixture.click(activity.findViewById(R.id");
        TestServer.idleUntil(activity::isFinishing);
        System.out.println("T " + System.currentTimeMillis() + " TestServer.idleUntil(activity::isFinishi");
        assertEquals("下班成功", ShadowToast.getTextOfLatestToast());
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(下班成功, ShadowToast.getText");
        JsonObject danger = store.find("hidden_dangers", d -> Store.num(d, "ci_id") == 59301);
        System.out.println("T " + System.currentTimeMillis() + " JsonObject danger = store.find(hidden_d");
        assertEquals("收车时发现右后视镜破裂", Store.str(danger, "hdr_count"));
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(收车时发现右后视镜破裂, Store.str(da");
        assertFalse(Store.str(duty, "vi_date_end").startsWith("1970"));
        System.out.println("T " + System.currentTimeMillis() + " assertFalse(Store.str(duty, vi_date_end");
        assertEquals("轮胎", Store.str(duty, "vi_situation"));
        System.out.println("T " + System.currentTimeMillis() + " assertEquals(轮胎, Store.str(duty, vi_s");
    }
}
