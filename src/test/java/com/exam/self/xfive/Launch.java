package com.exam.self.xfive;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.exam.self.xfive.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: launches StartActivity (the manifest's launcher) under Robolectric with the config
 * server stand-in running, agrees to the privacy dialog and follows the launch to MainActivity, printing
 * each screen it reaches. Run by the README's start command; surefire's default includes leave it out of
 * the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        new File("/data/data/com.exam.self.xfive").mkdirs();
        com.sun.net.httpserver.HttpServer server =
                configserver.ConfigServer.start(new File("stubs/configserver/config.json"), 8765);
        try {
            Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
            Dialog dialog = ShadowDialog.getLatestDialog();
            print("StartActivity + 隐私弹框", dialog.getWindow().getDecorView());
            dialog.findViewById(R.id.positive).performClick();
            while (true) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                for (int i = 0; next == null && i < 200; i++) {
                    Thread.sleep(50);
                    shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    next = shadowOf(activity).getNextStartedActivity();
                }
                if (next == null) break;
                activity = Robolectric.buildActivity(
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
                if (activity instanceof MainActivity) break;
            }
        } finally {
            server.stop(0);
        }
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + screen + ": " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
