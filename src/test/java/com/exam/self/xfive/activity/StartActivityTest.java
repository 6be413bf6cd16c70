/*
 * Checks the first-start consent flow. Refusing the dialog finishes the screen without starting
 * anything. Agreeing starts LauncherActivity and stores false under "first" in the LuckyPrivacy
 * preferences. A later start then skips the dialog and goes straight to the launcher.
 */
package com.exam.self.xfive.activity;

import android.app.Dialog;
import android.content.Context;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class StartActivityTest extends AppCase {
    @Test
    public void firstStartAsksForConsentAndOnlyAgreeingGoesOn() {
        StartActivity refused = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The refuse button's id is spelled negtive in the layout.
        dialog.findViewById(R.id.negtive).performClick();
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertTrue(refused.isFinishing());

        StartActivity agreed = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.positive).performClick();
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(agreed).getNextStartedActivity().getComponent().getClassName());
        // The default of true means the assertion fails if the key was never written.
        assertFalse(RuntimeEnvironment.getApplication()
                .getSharedPreferences("LuckyPrivacy", Context.MODE_PRIVATE).getBoolean("first", true));

        // Clearing the recorded dialogs lets the null check below prove that the second start
        // shows none.
        ShadowDialog.reset();
        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
