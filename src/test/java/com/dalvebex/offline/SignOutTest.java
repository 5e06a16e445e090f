/*
 * Drives one sign-out through the Offline helpers. It logs in as the driver, registers the device
 * and sends a Quit code for round 2 of session 5631. It then checks the reply text and the
 * attendance row stored for that session, member and round.
 */
package com.dalvebex.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.dalvebex.TestServer;
import com.dalvebex.server.Store;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A driver signed in to round 2 of session 5631 (seed) signs out. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void driverSignsOut() {
        Offline.logIn(Offline.DRIVER);
        Offline.device();

        // The code names a round the driver is already signed in to, so the server takes the
        // sign-out path rather than refusing.
        Offline.attend(Offline.code(5631, "Quit", 2, 1));

        assertEquals("签退成功", Offline.reply());
        JsonObject row = TestServer.get().store().find("offline_attendance",
                a -> Store.num(a, "tp_id") == 5631 && Store.num(a, "mi_id") == 43400 && Store.num(a, "round") == 2);
        // Only checks that a sign-out time was written, since its exact value depends on the
        // clock.
        assertNotEquals("", Store.str(row, "sign_out_time"));
        assertEquals(Offline.PLACE, Store.str(row, "sign_out_location"));
    }
}
