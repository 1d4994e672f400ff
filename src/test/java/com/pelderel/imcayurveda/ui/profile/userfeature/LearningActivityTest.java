/*
 * Follows one video from the YouTube collection through LearningActivity's list into
 * YoutubeDetailActivity. The list row shows the stored name, and tapping it passes vcode as the
 * VideoCode extra. The detail screen's player then loads that code. A pause, stop, restart and
 * resume cycle must not load the video a second time.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LearningActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void tappedVideoOpensDetailThatLoadsItsCode() {
        TestSupport.put("YouTube", "v1", "name", "Yoga basics", "vcode", "abc123");
        LearningActivity a = Robolectric.buildActivity(LearningActivity.class).setup().get();
        // Lets the list's snapshot arrive before the list is laid out.
        TestSupport.idle();
        RecyclerView list = a.findViewById(R.id.youtube_recycler);
        View row = TestSupport.row(list, 0);
        assertEquals("Yoga basics",
                ((TextView) row.findViewById(R.id.video_title)).getText().toString());

        row.findViewById(R.id.video_layout).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(YoutubeDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("abc123", open.getStringExtra("VideoCode"));

        var detail = Robolectric.buildActivity(YoutubeDetailActivity.class, open).setup();
        YouTubePlayerView player = detail.get().findViewById(R.id.youtubePlay);
        assertEquals("abc123", player.getLoadedVideo());
        // A full lifecycle cycle on the detail screen, after which the player must still report a
        // single load.
        detail.pause().stop().restart().resume();
        assertEquals(1, player.getLoadCount());
    }
}
