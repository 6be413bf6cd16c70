/*
 * Checks that the video page on tab 5 plays the chosen row. Playing with nothing chosen uses the
 * first title, and choosing row 2 moves the check mark and sends that row's title and address to
 * SimplePlayer.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.SimplePlayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;

public class VideoFramentTest extends AppCase {
    @Test
    public void playsTheChosenVideo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = tab(main, 5);
        RecyclerView list = page.findViewById(R.id.tabList);
        assertEquals(6, list.getAdapter().getItemCount());
        page.findViewById(R.id.qib_play).performClick();
        idle();
        assertEquals("自考报名流程详解", next(main).getStringExtra("title"));

        // Only the chosen row's check is VISIBLE and the others are GONE, so only one row can be
        // chosen at a time.
        row(list, 2).performClick();
        idle();
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.check).getVisibility());
        page.findViewById(R.id.qib_play).performClick();
        idle();
        Intent intent = next(main);
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());
        assertEquals("自考备考计划制定", intent.getStringExtra("title"));
        assertEquals("https://video.example.com/zk/03.mp4", intent.getStringExtra("rawId"));
    }
}
