package com.dalvebex;

import java.util.Map;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * After each test, the threads that the app (and its push stand-in) started are interrupted, as the
 * end of the app's process would end them; otherwise one that wakes later (HomeFragment's client-id
 * poll, one second after the main screen opened) posts its work into the next test's screens.
 * Named in surefire's configuration.
 */
public class AppThreadsEnd extends RunListener {

    @Override
    public void testFinished(Description description) {
        for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : e.getValue()) {
                String c = frame.getClassName();
                if (e.getKey() != Thread.currentThread() && (c.startsWith("com.igexin.")
                        || c.startsWith("com.dalvebex.") && !c.startsWith("com.dalvebex.server."))) {
                    e.getKey().interrupt();
                    break;
                }
            }
        }
    }
}
