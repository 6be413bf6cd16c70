/*
 * Checks which page the privacy screen loads. Type 0 loads the server's privacy URL when the
 * config server offers one and the bundled file otherwise. Type 1 always loads the bundled user
 * agreement.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.webkit.WebView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PrivacyActivityTest extends AppCase {
    private static final String BUNDLED = "隐私政策 file:///android_asset/privacy_policy.html";

    private static String shown(int type) throws InterruptedException {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        WebView web = privacy.findViewById(R.id.webView);
        // The page can be loaded after setup returns, so the helper polls until a URL appears. It
        // then returns the top bar title and that URL.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return ((QMUITopBarLayout) privacy.findViewById(R.id.topbar)).getTopBar().getTitle() + " " + shadowOf(web).getLastLoadedUrl();
    }

    @Test
    public void privacyShowsTheServersPageOrTheBundledOneAndAgreementItsFile() throws Exception {
        assertEquals(BUNDLED, shown(0));
        // The fallback case shows no dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A server that answers with no policies still leads to the bundled page.
        HttpServer noPolicy = LauncherActivityTest.serve("", "");
        try {
            assertEquals(BUNDLED, shown(0));
        } finally {
            noPolicy.stop(0);
        }
        startServer();
        assertEquals("隐私政策 http://127.0.0.1:8765/m/privacy.html", shown(0));
        assertEquals("用户协议 file:///android_asset/user_agreement.html", shown(1));
    }
}
