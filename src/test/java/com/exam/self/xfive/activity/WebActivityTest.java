/*
 * Checks that the web screen loads a "Url" extra as a page or a "Content" extra as HTML data,
 * titling its top bar from "Title". It finishes at once when neither extra is present or both are
 * empty.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebActivityTest extends AppCase {
    static WebActivity open(Intent intent) {
        // Every opened screen gets the same Title extra, so only Url and Content differ between
        // cases.
        return Robolectric.buildActivity(WebActivity.class, intent.putExtra("Title", "电工识图")).setup().get();
    }

    @Test
    public void aUrlOrContentLoadsAndNeitherClosesTheScreen() {
        String url = "file:///android_asset/electrician_manual/dgst.htm";
        WebActivity a = open(new Intent().putExtra("Url", url));
        assertFalse(a.isFinishing());
        assertEquals("电工识图", ((QMUITopBarLayout) a.findViewById(R.id.topBar)).getTitleView().getText().toString());
        WebView web = a.findViewById(R.id.webView);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // A second page after the first has finished shows the progress strip again.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 30);
        // Child 0 of the WebView is taken as the progress strip. It must be visible again after
        // progress 100 is followed by 30.
        assertEquals(View.VISIBLE, web.getChildAt(0).getVisibility());

        a = open(new Intent().putExtra("Content", "<p>接地</p>"));
        assertFalse(a.isFinishing());
        // Content is loaded through loadDataWithBaseURL, not as a URL.
        assertEquals("<p>接地</p>", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);

        assertTrue(open(new Intent()).isFinishing());
        // Empty strings are treated like absent extras.
        assertTrue(open(new Intent().putExtra("Url", "").putExtra("Content", "")).isFinishing());
    }
}
