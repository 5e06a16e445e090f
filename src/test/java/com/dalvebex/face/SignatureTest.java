/*
 * Tests the signature flow for user 42703, who logs in without a signature and lands on
 * FaceSignActivity. Submitting without a signature asks for one. The pad image starts
 * HandWriteActivity for a result, and that screen only finishes with RESULT_OK once a stroke is
 * drawn. The result is handed back to FaceSignActivity. Submitting then uploads the picture under
 * oss/sign/, saves its path on the server and in prefs, and opens MainActivity. The saved image is
 * scanned for dark pixels to prove it holds the stroke.
 */
package com.dalvebex.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.FaceSignActivity;
import com.dalvebex.activity.HandWriteActivity;
import com.dalvebex.activity.MainActivity;
import com.dalvebex.server.AccountEndpoints;
import com.dalvebex.server.Store;
import com.dalvebex.utils.SharedPreferenceutils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The handwritten signature: FaceSignActivity -> HandWriteActivity, then upload and save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignatureTest {

    @Test
    public void signAfterLoginWithoutSignature() {
        Intent next = Screens.logIn("13922000004", "Fc123456");
        assertEquals(FaceSignActivity.class.getName(), next.getComponent().getClassName());
        FaceSignActivity sign = Robolectric.buildActivity(FaceSignActivity.class, next).setup().get();
        Screens.click(sign, R.id.tv_submit);
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());

        Screens.click(sign, R.id.img_handWrite);
        // The for-result record is kept so its intent can both start the board and be answered
        // later.
        ShadowActivity.IntentForResult board = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(HandWriteActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
        HandWriteActivity write = Robolectric.buildActivity(HandWriteActivity.class, board.intent).setup().get();
        // Lets work posted on the main looper run before the board is touched.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(write, R.id.btn_right);
        assertFalse(write.isFinishing()); // nothing written yet
        // From (30,60) to (200,90).
        stroke(write.findViewById(R.id.handWrite), 30, 60, 200, 90);
        Screens.click(write, R.id.btn_right);
        assertTrue(write.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());

        // Delivers the board's result to FaceSignActivity as if it came back from the request made
        // earlier.
        shadowOf(sign).receiveResult(board.intent, Activity.RESULT_OK, shadowOf(write).getResultIntent());
        // Lets FaceSignActivity process the result on the main looper before submit is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(sign, R.id.tv_submit);
        next = Screens.next(sign);

        assertEquals("签名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String saved = Store.str(AccountEndpoints.user(TestServer.get().store(), "42703"), "write_photo");
        assertTrue(saved, saved.startsWith("oss/sign/"));
        assertTrue(new SharedPreferenceutils(sign, "account").getWritePhoto().endsWith(saved));
        Bitmap picture = FaceRig.stored(saved);
        // Counts pixels that are mostly opaque and dark (red below 80); a blank or transparent
        // picture would count near zero.
        int ink = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int c = picture.getPixel(x, y);
                ink += Color.alpha(c) > 128 && Color.red(c) < 80 ? 1 : 0;
            }
        }
        assertTrue("the drawn stroke is in the saved picture", ink > 50);
    }

    /** A finger stroke from (x0, y0) to (x1, y1) on the board. */
    private static void stroke(View board, float x0, float y0, float x1, float y1) {
        // t serves as the down time of every event, and each later event is stamped relative to
        // it.
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        // Ten moves along the line, with each odd step lowered by 15 px so the path zigzags; from
        // (30,60) to (200,90), step 1 is (47,78) and step 2 is (64,66).
        for (int i = 1; i <= 10; i++) {
            board.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10 + (i % 2) * 15, 0));
        }
        // The finger lifts at the end point, 120 ms after touching down.
        board.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }
}
