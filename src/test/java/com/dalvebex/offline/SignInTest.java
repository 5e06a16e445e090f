/*
 * Covers a driver's sign-in to an offline training session on Robolectric. The first test follows
 * the whole route from the Mine tab through the scanner and face check to the server's record. The
 * second checks that the scanner still decodes after a background and foreground cycle. The third
 * closes a record screen before any position fix, which must leave no attendance row. Codes are
 * built by Offline.code and decoded through the ZXing view, and rows are looked up in TestServer's
 * store.
 */
package com.dalvebex.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceTipsActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.activity.OfflineTrainingActivity;
import com.dalvebex.activity.OfflineTrainingTipsActivity;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A driver signs in to a session: Mine tab → scanner → face check → the record with the position. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void driverSignsInFromTheMineTab() {
        Intent start = Offline.logIn(Offline.DRIVER);
        // The seed driver's login routes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Permissions, camera and position fix are set after the login, but before any screen that
        // needs them opens.
        Offline.device();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, start).setup().get();
        TestServer.idleUntil(() -> true);
        main.findViewById(R.id.rb_mine).performClick();
        TestServer.idleUntil(() -> true);
        main.findViewById(R.id.rl_xianxiapeixun).performClick();
        Intent scanner = shadowOf(main).getNextStartedActivity();
        assertEquals(OfflineTrainingActivity.class.getName(), scanner.getComponent().getClassName());

        // The code was issued one minute ago for plan 5631, round 1, well inside its 30-minute
        // window.
        Intent face = Offline.scan(scanner, Offline.code(5631, "SignIn", 1, 1));
        assertEquals(FaceTipsActivity.class.getName(), face.getComponent().getClassName());
        // The face check is opened for this session: pf_type "2", with the scanned plan id as
        // tpc_tp.
        assertEquals("2", face.getStringExtra("pf_type"));
        assertEquals("5631", face.getStringExtra("tpc_tp"));
        // Opens the record screen as a face match would and waits for the reply dialog.
        ActivityController<OfflineTrainingTipsActivity> tips = Offline.record();

        assertEquals("签到成功", Offline.reply());
        // The row is matched on plan, member and round, so rows for other members or rounds don't
        // satisfy the lookup.
        JsonObject row = TestServer.get().store().find("offline_attendance",
                a -> Store.num(a, "tp_id") == 5631 && Store.num(a, "mi_id") == 43400 && Store.num(a, "round") == 1);
        assertNotNull(row);
        assertEquals(Offline.PLACE, Store.str(row, "sign_in_location"));
        // A sign-in alone leaves the sign-out time empty.
        assertEquals("", Store.str(row, "sign_out_time"));
        tips.pause().stop().destroy();
    }

    /** Back on the scanner after the app was in the background: it scans again. */
    @Test
    public void scannerScansAfterReturning() {
        Offline.device();
        ActivityController<OfflineTrainingActivity> c = Robolectric.buildActivity(OfflineTrainingActivity.class,
                new Intent().putExtra("tpc_tp", "1")).setup();
        // A full background and return cycle; the decode below must still start the face check.
        c.pause().stop().restart().resume();
        String code = Offline.code(5631, "SignIn", 1, 1);
        ZXingView scanner = c.get().findViewById(R.id.zxingview);
        scanner.decodeFrame(QRCodeEncoder.syncEncodeQRCode(code, 360, Color.BLACK, Color.WHITE, null));
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FaceTipsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Closed before the position is known: a fix that comes later signs nobody in. */
    @Test
    public void closingBeforeAFixSignsNobodyIn() {
        Offline.logIn(Offline.DRIVER);
        Offline.device();
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // With no last known position from either provider, the record screen opens without a fix.
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        shadowOf(lm).setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, null);
        // Round 6 keeps any row this test could cause apart from the round-1 rows of the other
        // tests.
        Offline.scan(Offline.code(5631, "SignIn", 6, 1));
        ActivityController<OfflineTrainingTipsActivity> tips = Robolectric.buildActivity(OfflineTrainingTipsActivity.class).setup();
        // The screen is closed by its back button before any fix arrives, and then taken through
        // destroy.
        tips.get().findViewById(R.id.btn_left).performClick();
        tips.pause().stop().destroy();

        // The fix comes only after the screen is gone.
        Screens.locate(LocationManager.NETWORK_PROVIDER, 45.98, 126.60);
        Supplier<JsonObject> signedIn = () -> TestServer.get().store().find("offline_attendance",
                a -> Store.num(a, "tp_id") == 5631 && Store.num(a, "round") == 6);
        // Gives a late sign-in time to land; the assertNull below then requires that none did.
        TestServer.idleUntil(() -> signedIn.get() != null);
        assertNull(signedIn.get());
    }
}
