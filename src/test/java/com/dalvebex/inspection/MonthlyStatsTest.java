/*
 * Logs in as the three-check account, opens the stage pick for bus 5201 and follows its refresh
 * control into ThreeInspectionRecordsActivity, checking the plate line and that there is one day
 * row for each day of the current month so far. It then picks the lowest year in the date dialog
 * and expects an empty list, with no RxJava error reaching the global handler and the plate
 * unchanged. Last, it taps share and expects a chooser that wraps an ACTION_SEND intent with a
 * stream attached.
 */
package com.dalvebex.inspection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.SafetyInspectionThreeInspectionsActivity;
import com.dalvebex.activity.ThreeInspectionRecordsActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The monthly three-check statistics of bus 5201, opened from the stage pick; another month; the shared screenshot. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MonthlyStatsTest {

    @Test
    public void monthlyStatisticsOtherMonthsAndSharing() {
        Inspect.login(Inspect.THREE_CHECK);
        // The bus goes in twice: as the serialized bean and as the plain ci_id and type strings
        // the stage pick also reads.
        Intent i = Inspect.extras(SafetyInspectionThreeInspectionsActivity.class, "0", "1", "1", "{\"id\":\"5201\",\"type\":\"0\"}")
                .putExtra("ci_id", "5201").putExtra("type", "0");
        Activity pick = Robolectric.buildActivity(SafetyInspectionThreeInspectionsActivity.class, i).setup().get();
        Screens.userClick(pick, R.id.ll_refresh);
        // Screens.next hands back the intent the pick started, because Robolectric records started
        // activities without running them, so the stats screen is built from that intent.
        Activity stats = Robolectric.buildActivity(ThreeInspectionRecordsActivity.class,
                Screens.next(pick, ThreeInspectionRecordsActivity.class)).setup().get();
        TextView plate = stats.findViewById(R.id.tv_chepaihao);
        RecyclerView days = stats.findViewById(R.id.recyclerView);
        TestServer.idleUntil(() -> plate.getText().toString().contains("K5201"));
        assertEquals("车牌号码：黑B·K5201", plate.getText().toString());
        // The list holds one row per day up to today, for example 17 rows on the 17th.
        assertEquals(LocalDate.now().getDayOfMonth(), days.getAdapter().getItemCount());

        // a month before the bus was registered has no days: the screen stays as it was (and does not fail)
        List<Throwable> failures = new ArrayList<>();
        // Errors that no RxJava subscriber handles go to this handler, so a failure on the
        // empty-month path is collected instead of being thrown elsewhere; the handler is reset to
        // the default below.
        RxJavaPlugins.setErrorHandler(failures::add);
        Screens.userClick(stats, R.id.ll_refresh);
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = picker.findViewById(R.id.np_year);
        // The lowest year the picker offers is earlier than any month with records for this bus.
        year.setValue(year.getMinValue());
        Screens.userClick(picker.findViewById(R.id.tv_confirm));
        TestServer.idleUntil(() -> days.getAdapter().getItemCount() == 0);
        // More work is let run after the list empties, so a late error is still caught before the
        // handler is removed.
        TestServer.settle(1000);
        RxJavaPlugins.setErrorHandler(null);
        // Comparing against "[]" prints any collected errors in the failure message.
        assertEquals("[]", failures.toString());
        assertEquals(0, days.getAdapter().getItemCount());
        assertEquals("车牌号码：黑B·K5201", plate.getText().toString());

        Screens.userClick(stats, R.id.ll_fenxiang);
        Intent chooser = shadowOf(stats).getNextStartedActivity();
        // Other screens the stats screen started first are skipped until the chooser is reached.
        while (!Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(stats).getNextStartedActivity();
        }
        // The chooser carries the actual share intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
