/*
 * Follows a video from the course list into the player. The first row's intent from VideoActivity
 * starts SimplePlayer, which hands its URL and title to a NiceVideoPlayer. A back press first
 * leaves full screen and only a second one finishes the screen. Destroying the screen stops the
 * video.
 */
package com.exam.self.xfive.activity;

import android.widget.TextView;
import android.widget.VideoView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SimplePlayerTest extends AppCase {
    @Test
    public void playsTheSourceLeavesFullScreenFirstAndReleasesOnLeaving() {
        VideoActivity list = Robolectric.buildActivity(VideoActivity.class).setup().get();
        row(list.findViewById(R.id.list1), 0).performClick();
        // Uses the intent captured from the list click, so the player gets exactly the extras the
        // list sends.
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, next(list)).setup();
        SimplePlayer activity = controller.get();
        NiceVideoPlayer player = activity.findViewById(R.id.video_player);
        VideoView video = find(player, v -> v instanceof VideoView);
        ShadowVideoView shadow = shadowOf(video);
        // VideoView has no public getter for its URI, so the private mUri field is read by
        // reflection.
        assertEquals("https://video.example.com/ck/01.mp4", ReflectionHelpers.getField(video, "mUri").toString());
        assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
        assertEquals("成考语文：字音字形", ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTitleView().getText().toString());

        TextView title = find(player, v -> v instanceof TextView);
        assertEquals("成考语文：字音字形", title.getText().toString());
        // Tapping the title inside the player switches it to full screen.
        title.performClick();
        assertTrue(player.isFullScreen());
        // The first back press only exits full screen and must not finish the activity.
        activity.onBackPressed();
        assertFalse(player.isFullScreen());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Running the full teardown stops the video, which the shadow reports as STOP.
        controller.pause().stop().destroy();
        assertEquals(ShadowVideoView.STOP, shadow.getCurrentVideoState());
    }
}
