/*
 * Drives MainActivity under Robolectric in two passes. It taps every tab child and checks that the
 * container holds the expected, visible fragment class. It then taps every entry and records the
 * started activity's simple name plus its extras, comparing that list with the expected routes.
 */
package com.exam.self.xfive;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.exam.self.xfive.fragment.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

public class MainActivityTest extends AppCase {
    @Test
    public void eachTabShowsItsPageAndEachEntryOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tabs);
        List<Class<?>> pages = Arrays.asList(Main1Fragment.class, Tab3Fragment.class, WrongFragment.class,
                ClockFragment.class, ArticleFrament.class, VideoFrament.class, SettingFragment.class);
        assertEquals(pages.size(), tabs.getChildCount());
        // Walks from the last tab to the first, so the first tab, already shown at launch, is
        // checked only after a real replacement.
        for (int i = pages.size() - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // Fragment transactions commit on the main looper, so the test runs it before reading
            // the container.
            idle();
            Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals(pages.get(i), page.getClass());
            assertTrue(page.getView().isShown());
        }

        ViewGroup entries = main.findViewById(R.id.entries);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < entries.getChildCount(); i++) {
            entries.getChildAt(i).performClick();
            // next pops the started intent, so each click's intent is read once and never seen by
            // the next iteration.
            Intent intent = next(main);
            // Strips everything up to the last dot, leaving the simple class name.
            String screen = intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
            for (String key : intent.getExtras() == null ? new ArrayList<String>() : intent.getExtras().keySet()) {
                screen += " " + key + "=" + intent.getExtras().get(key);
            }
            opened.add(screen);
        }
        // ExamActivity's extra key is Type with a capital T, set through startWithType. The other
        // screens get the lowercase type key from openEntry.
        assertEquals(Arrays.asList("SearchActivity", "ExamActivity Type=2", "ExamActivity Type=3",
                "ExamActivity Type=5", "ExamActivity Type=6", "ExamActivity Type=8", "Main1ItemActivtiy type=0",
                "Main1ItemActivtiy type=1", "VideoActivity type=0", "VideoActivity type=1", "VideoActivity type=2",
                "VideoActivity type=3"), opened);
    }
}
