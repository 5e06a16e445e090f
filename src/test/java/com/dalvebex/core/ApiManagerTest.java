/*
 * Checks that ApiManager.service passes a server reply to the listener's onSuccess and a failed
 * connection to its onError. The anonymous listener writes each callback's text into a one-element
 * array. Each test sends a request, idles until either array is filled, then asserts one slot's
 * text and that the other stayed null.
 */
package com.dalvebex.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalvebex.TestServer;
import com.dalvebex.activity.LoginActivity;
import com.dalvebex.network.ApiManager;
import com.dalvebex.network.Constant;
import com.dalvebex.network.ResponseListener;
import com.lzy.okgo.model.HttpParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The network layer's replies: a server reply reaches onSuccess, a refused connection onError. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private Activity activity;
    /**
     * One-element arrays let the anonymous inner listener record what it receives; a slot still
     * null means that callback never ran.
     */
    private final String[] success = new String[1];
    private final String[] error = new String[1];
    private final ResponseListener listener = new ResponseListener() {
        @Override
        public void onSuccess(String s) {
            success[0] = s;
        }

        @Override
        public void onError(String s) {
            error[0] = s;
        }
    };

    @Before
    public void start() {
        TestServer.get();
        // A LoginActivity driven through its whole lifecycle serves as the Activity that
        // ApiManager.service takes.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void serverReplyReachesTheListener() {
        HttpParams params = new HttpParams();
        params.put("userName", "13900000001");
        params.put("userPwd", "wrong");
        ApiManager.service(activity, Constant.URL_LOGIN, params, listener);
        // The reply comes back asynchronously, so the test idles until either callback has filled
        // its slot before asserting anything.
        TestServer.idleUntil(() -> success[0] != null || error[0] != null);
        // A wrong password still gets a normal reply holding the server's refusal text, and it
        // must arrive through onSuccess, not onError.
        assertTrue(success[0], success[0].contains("密码错误"));
        assertNull(error[0]);
    }

    @Test
    public void refusedConnectionReachesOnError() {
        // nothing listens on port 1 of this machine
        ApiManager.service(activity, "http://127.0.0.1:1/User/User_Login.asmx/Login", new HttpParams(), listener);
        TestServer.idleUntil(() -> success[0] != null || error[0] != null);
        // With no server to reach, the error callback gets the fixed network-error text.
        assertEquals("网络连接错误，请检查网络", error[0]);
        assertNull(success[0]);
    }
}
