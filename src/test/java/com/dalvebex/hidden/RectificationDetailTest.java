/*
 * Opens the detail of a state-2 danger and checks both tabs. setUp registers media info for the
 * two audio URLs under Constant.URL_HEAD so the shadow player can play them. It also records every
 * MediaPlayer in creation order, which makes players.get(0) the before tab's player and get(1) the
 * after tab's. Switching tabs hides the before fragment and stops its playback. The after tab's
 * picture opens the preview with the full URL.
 */
package com.dalvebex.hidden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvebex.R;
import com.dalvebex.Screens;
import com.dalvebex.TestServer;
import com.dalvebex.activity.HiddenDangerRectificationActivity;
import com.dalvebex.activity.PicPreviewActivity;
import com.dalvebex.fragment.HiddenDangerRectificationAfterFragment;
import com.dalvebex.fragment.HiddenDangerRectificationBeforeFragment;
import com.dalvebex.network.Constant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** A danger's detail: the report (before) and the rectification (after) tabs, their voice notes and photos. */
@RunWith(RobolectricTestRunner.class)
public class RectificationDetailTest {

    /**
     * Filled by the create listener in creation order; each test instance gets a new list.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestServer.get();
        Fixture.login(Fixture.DRIVER);
        // Without registered media info the shadow player cannot play these sources; 3000 is the
        // duration in ms and 0 the preparation delay.
        for (String audio : new String[]{"UploadFiles/Audio/9501.wav", "UploadFiles/Audio/9503-after.wav"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Constant.URL_HEAD + audio),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    @Test
    public void beforeAndAfterTabs() throws Exception {
        String hdrId = Fixture.danger("59601", "0", 2, "驾驶室灭火器缺失");
        HiddenDangerRectificationActivity activity = Robolectric.buildActivity(HiddenDangerRectificationActivity.class,
                new Intent().putExtra("hdr_id", hdrId)).setup().get();
        // The fragments appear once the detail loads; tab returns null until the before fragment
        // has a view.
        TestServer.idleUntil(() -> tab(activity, HiddenDangerRectificationBeforeFragment.class) != null);
        Fragment before = tab(activity, HiddenDangerRectificationBeforeFragment.class);
        assertEquals("驾驶室灭火器缺失", text(before, R.id.et_describe));
        assertEquals("一般隐患", text(before, R.id.tv_level));
        Screens.click(before.getView().findViewById(R.id.rl_voice));
        // The before tab's player is the first one created.
        assertTrue(players.get(0).isPlaying());

        Screens.click(activity.findViewById(R.id.tv_after));
        // Switching tabs hides the before fragment rather than removing it, and its player stops.
        assertTrue(before.isHidden());
        assertFalse(players.get(0).isPlaying());
        Fragment after = tab(activity, HiddenDangerRectificationAfterFragment.class);
        assertEquals("已整改59601", text(after, R.id.et_describe));
        Screens.click(after.getView().findViewById(R.id.rl_voice));
        assertTrue(players.get(1).isPlaying());
        Screens.click(after.getView().findViewById(R.id.rl_pic1));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The stored relative picture path is prefixed with Constant.URL_HEAD.
        assertEquals(Constant.URL_HEAD + "UploadFiles/HiddenDanger/9503-after-1.png", preview.getStringExtra("path"));
    }

    /**
     * Returns the first fragment of the given type that has a view, or null. A fragment without a
     * view is skipped so that callers can read its views.
     */
    private static Fragment tab(HiddenDangerRectificationActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
