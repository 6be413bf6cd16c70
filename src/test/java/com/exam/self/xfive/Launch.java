package com.exam.self.xfive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.exam.self.xfive.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: launches StartActivity (the manifest's launcher) under Robolectric with the config server
 * stand-in running, agrees to the privacy dialog and follows the launch to MainActivity, printing each screen
 * it reaches. Run by the README's start command; surefire's default includes leave it out of the test run.
 */
public class Launch extends AppCase {
    @Test
    public void start() throws Exception {
        startServer();
        // setup runs create, start and resume, so the privacy dialog is already showing here.
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== StartActivity + 隐私弹框: " + texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.positive).performClick();
        // Builds each started intent into a real activity in turn. A screen that never starts
        // another one fails waitFor.
        while (!(activity instanceof MainActivity)) {
            Activity from = activity;
            waitFor(() -> {
                // StartActivity is not printed here; its dialog text was printed above.
                if (!(from instanceof StartActivity)) print(from);
                return shadowOf(from).peekNextStartedActivity() != null;
            });
            Intent started = next(from);
            activity = Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                    .setup().get();
        }
        idle();
        print(activity);
    }

    private String shown;

    /** Prints the screen when what it shows has changed. */
    private void print(Activity activity) {
        String screen = "== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView());
        // The assignment inside println records what was last printed, so repeated polls of an
        // unchanged screen print once.
        if (!screen.equals(shown)) System.out.println(shown = screen);
    }
}
