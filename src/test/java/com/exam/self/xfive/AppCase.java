package com.exam.self.xfive;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.base.AdConfig;
import com.exam.self.xfive.base.BaseAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the app's tests: a fresh copy of the question bank at the device path ExamDao names, the
 * ad settings as a fresh process has them (ads off unless a test turns them on), and the config server
 * stand-in for tests that ask for it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * The question bank file is deleted before every test, so each test starts from a fresh copy.
     */
    static final File DB = new File("/data/data/com.exam.self.xfive/databases/QueXin.db");
    private com.sun.net.httpserver.HttpServer server;

    @Before
    public void freshApp() throws Exception {
        // screens that earlier tests left registered on the default EventBus would take its events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        // Clearing the static default instance makes the next EventBus.getDefault() create a new
        // bus.
        bus.setAccessible(true);
        bus.set(null, null);
        // Creates the package folder only; the databases folder itself is not made here.
        DB.getParentFile().getParentFile().mkdirs();
        DB.delete();
        // These ad settings are statics that outlive a test in the same JVM, so every field is
        // reset before each test.
        AdConfig.setChannel("1");
        AdConfig.setFeedCodeId("");
        AdConfig.setBannerCodeId("");
        AdConfig.setFullScreenCodeId("");
        AdConfig.setInterstitialCodeId("");
        AdConfig.adsDisabled = true;
        AdConfig.adMode = 0;
        BaseAdActivity.adIntervalMs = 60 * 60 * 1000;
        BaseAdActivity.lastAdShowTime = 0;
        BaseAdActivity.currentActivityName = null;
    }

    @After
    public void stopServer() {
        idle(); // lets ButterKnife's click debouncer, a static, enable clicks again for the next test
        if (server != null) server.stop(0);
    }

    protected void startServer() throws Exception {
        // The port is fixed, so only one server can run at a time; stopServer shuts it down after
        // each test.
        server = configserver.ConfigServer.start(new File("stubs/configserver/config.json"), 8765);
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, letting background threads work. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 200 rounds: about 4 s of real sleep and 20 s of looper time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The texts the user sees under the view. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // Hidden views, and everything under them, contribute no text.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** Clicks tab i of the main screen and returns the page it shows. */
    protected static View tab(MainActivity main, int i) {
        ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(i).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    /** Row i of the list, after laying the list out on a tall screen. */
    protected static View row(RecyclerView list, int i) {
        // The very tall layout makes the list bind row i; rows outside the laid-out area have no
        // view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first view under v that matches. */
    protected static <T extends View> T find(View v, Predicate<View> p) {
        // Depth-first and pre-order. The cast is unchecked, so T must match what p accepts or the
        // caller gets a ClassCastException.
        if (p.test(v)) return (T) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), p);
            if (t != null) return t;
        }
        return null;
    }
}
