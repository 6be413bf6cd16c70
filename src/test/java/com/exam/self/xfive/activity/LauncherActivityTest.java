/*
 * Checks the launcher against a local HTTP config server on port 8765. Whatever the answer, the
 * launcher ends by opening MainActivity. What it reads lands in static fields of AdConfig and
 * BaseAdActivity. Those statics persist between launches and between tests, so the tests set or
 * reset them before each launch. The expected results depend on the values left behind by the
 * previous launch.
 */
package com.exam.self.xfive.activity;

import android.widget.FrameLayout;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.base.AdConfig;
import com.exam.self.xfive.base.BaseAdActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;

public class LauncherActivityTest extends AppCase {
    /**
     * JSON fields naming the app and the per-vendor ids, shared by the app-key and channel-key
     * answers. Some cases replace the vivo value "V" with "1.1".
     */
    static final String IDS = "\"appName\":\"X\",\"huawei\":\"F\",\"vivo\":\"V\",\"xiaomi\":\"I\",\"oppo\":\"B\"";

    /** The config server stand-in on a temporary configuration with these configs and policies. */
    static HttpServer serve(String configs, String policies) throws Exception {
        // Writes a temp file shaped {"configs":{...},"policies":[...]} and starts ConfigServer on
        // it. The caller must stop the returned server so that port 8765 is free again.
        File file = File.createTempFile("config", ".json");
        // The temp file is deleted only when the JVM exits, not when the server stops.
        file.deleteOnExit();
        Files.write(file.toPath(), ("{\"configs\":{" + configs + "},\"policies\":[" + policies + "]}")
                .getBytes(StandardCharsets.UTF_8));
        return configserver.ConfigServer.start(file, 8765);
    }

    /** Launches with key answered by answer; gives adsDisabled, adMode and the ad interval in minutes. */
    private static String launch(String key, String answer) throws Exception {
        // The served config holds just this one key, with an empty policies array.
        HttpServer server = serve("\"" + key + "\":" + answer, "");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            waitFor(launcher::isFinishing);
            assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        } finally {
            server.stop(0);
        }
        // Dividing by 60000 turns milliseconds into whole minutes, e.g. an interval of 300000 ms
        // reads as 5.
        return AdConfig.adsDisabled + " " + AdConfig.adMode + " " + BaseAdActivity.adIntervalMs / 60000;
    }

    @Test
    public void serverConfigLandsInAdConfigAndMainOpensAfterTheSplashAd() throws Exception {
        startServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // The splash container fills only after the config arrives, so the test polls rather than
        // checking right after setup.
        waitFor(() -> splash.getChildCount() > 0);
        assertEquals("[广告]", texts(splash).toString());
        // While the splash ad is up, no next activity has been started yet.
        assertNull(next(launcher));
        waitFor(launcher::isFinishing);
        assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        // The trailing "false 2 60000" means ads are on, adMode is 2 and the ad interval is 60000
        // ms.
        assertEquals("5400001 887000001 957000003 957000002 957000004 false 2 60000", AdConfig.getChannel() + " "
                + AdConfig.getFeedCodeId() + " " + AdConfig.getInterstitialCodeId() + " " + AdConfig.getFullScreenCodeId()
                + " " + AdConfig.getBannerCodeId() + " " + AdConfig.adsDisabled + " " + AdConfig.adMode + " "
                + BaseAdActivity.adIntervalMs);
    }

    @Test
    public void failedRequestsAreRetriedThenMainOpensWithAdsOff() throws Exception {
        // Starting with ads enabled lets the final assertion show that the failure path is what
        // turned them off.
        AdConfig.adsDisabled = false;
        AtomicInteger requests = new AtomicInteger();
        // Binds the same address the launcher calls. Every request gets status 500 with no body
        // (length -1) and is counted.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
        down.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        down.start();
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            waitFor(launcher::isFinishing);
            assertEquals(MainActivity.class.getName(), next(launcher).getComponent().getClassName());
        } finally {
            down.stop(0);
        }
        // Three counted requests show that the failing call was retried before the launcher gave
        // up.
        assertEquals(3, requests.get());
        assertTrue(AdConfig.adsDisabled);
    }

    @Test
    public void appConfigRules() throws Exception {
        String key = "com.exam.self.xfive";
        assertEquals("true 0 60", launch(key, "{\"code\":200,\"closeAd\":-1,\"vacation\":2,\"obj\":{" + IDS
                .replace("\"V\"", "\"1.1\"") + ",\"status\":\"0\",\"baidu\":\"x\"}}"));
        // The channel is set back to "1" before each later launch instead of keeping what the last
        // launch wrote.
        AdConfig.setChannel("1");
        assertEquals("true 1 5", launch(key, "{\"code\":200,\"closeAd\":1,\"vacation\":0,\"obj\":{" + IDS
                + ",\"meizu\":\"1\",\"baidu\":\"5\"}}"));
        AdConfig.setChannel("1");
        // This answer has no baidu entry, yet the minutes stay at 5, carried over from the
        // previous launch.
        assertEquals("false 2 5", launch(key, "{\"code\":200,\"closeAd\":-1,\"vacation\":0,\"obj\":{" + IDS
                + ",\"meizu\":\"2\"}}"));
        assertEquals("X F", AdConfig.getChannel() + " " + AdConfig.getFeedCodeId());
        AdConfig.setChannel("1");
        AdConfig.setFeedCodeId("");
        AdConfig.adsDisabled = false;
        // A 404 answer leaves the channel at "1" and keeps mode 2 and 5 minutes, but turns ads
        // off.
        assertEquals("true 2 5", launch(key, "{\"code\":404,\"closeAd\":0}"));
        assertEquals("1", AdConfig.getChannel());
    }

    @Test
    public void channelConfigRules() throws Exception {
        AdConfig.setChannel("X");
        AdConfig.setFeedCodeId("F");
        // Under the channel key, closeAd 0 with status "0" gives ads on, mode 0 and a 60-minute
        // interval.
        assertEquals("false 0 60", launch("X", "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{" + IDS
                + ",\"status\":\"0\"}}"));
        assertEquals("true 2 2", launch("X", "{\"code\":200,\"closeAd\":0,\"vacation\":1,\"obj\":{" + IDS
                .replace("\"V\"", "\"1.1\"") + ",\"status\":\"0\",\"meizu\":\"2\",\"baidu\":\"2\"}}"));
        AdConfig.adsDisabled = true;
        // Unlike the app-key case, a 404 under the channel key leaves adsDisabled false even
        // though it was set true just before.
        assertEquals("false 2 2", launch("X", "{\"code\":404,\"closeAd\":0}"));
    }
}
