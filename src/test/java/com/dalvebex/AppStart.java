/*
 * Runs one JUnit test under Robolectric with native graphics. It starts the test server, builds
 * LoginActivity through its setup lifecycle, writes the decor view tree as indented text, then
 * renders the same tree into a 1080x1920 PNG. dump walks the tree depth first and prints one line
 * per view.
 */
package com.dalvebex;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvebex.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the server stand-in, then the launcher activity (LoginActivity) under Robolectric.
 * Leaves the screen's view tree in target/start/LoginActivity.txt and its picture in LoginActivity.png.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started before the activity, so the requests LoginActivity makes have an address to go
        // to.
        System.out.println("server stand-in at " + TestServer.get().baseUrl());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The condition is never true, so the main looper runs until the full ten-second deadline,
        // letting replies land before the capture.
        TestServer.idleUntil(() -> false);
        View root = activity.getWindow().getDecorView();
        File dir = new File("target/start");
        dir.mkdirs();
        // The text is written before the forced measure, so it shows the tree as setup left it.
        try (PrintWriter out = new PrintWriter(new File(dir, "LoginActivity.txt"), "UTF-8")) {
            dump(root, "", out);
        }
        // Exact specs and layout make the view tree match the bitmap's size, whatever display
        // Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(dir, "LoginActivity.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("screen written to " + dir.getAbsolutePath());
        // Only the text file is checked; the PNG is not asserted.
        assertTrue(new File(dir, "LoginActivity.txt").length() > 0);
    }

    private static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                // Ids created at runtime have no entry name and make this throw, so the numeric id
                // is printed instead.
                id = " id/" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " id#" + view.getId();
            }
        }
        // Covers TextView subclasses such as Button and EditText too.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // INVISIBLE and GONE are both marked hidden.
        String shown = view.getVisibility() == View.VISIBLE ? "" : " (hidden)";
        out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level of depth adds two spaces of indent.
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
