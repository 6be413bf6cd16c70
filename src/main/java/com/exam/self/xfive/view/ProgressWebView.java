/*
 * Extends WebView with a 4 dp `ProgressView` strip added as a child. It also enables JavaScript
 * and DOM storage and prefers cached resources over the network. The chrome client moves the strip
 * with loading progress and hides it at 100. The view client filters navigations by URL scheme and
 * notifies an optional listener when a page finishes. Everything is set up in the constructor, so
 * the listener setter works as soon as construction ends.
 */
package com.exam.self.xfive.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.exam.self.xfive.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ProgressWebView extends WebView {
    private ProgressView progressView;
    private final Context context;
    private MyWebviewClient myWebviewClient;

    public ProgressWebView(Context context) {
        this(context,null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // `context` must be assigned before `init()`, which builds the strip and reads colors with
        // it.
        this.context=context;
        init();
    }

    private void init() {
        progressView= new ProgressView(context);
        progressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dp2px(context,4)));
        progressView.setColor(context.getResources().getColor(R.color.colorPrimary75));
        // The strip starts at 10% so some progress shows before the first progress callback
        // arrives.
        progressView.setProgress(10);
        // The strip is added as a child of the WebView, so it is drawn over the page content at
        // the top-left.
        addView(progressView);

        initWebSettings();

        myWebviewClient = new MyWebviewClient();

        setWebChromeClient(new MyWebCromeClient());
        setWebViewClient(myWebviewClient);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings= getSettings();
        webSettings.setJavaScriptEnabled(true);
        // `LOAD_CACHE_ELSE_NETWORK` uses any cached copy even if it is expired, and goes to the
        // network only when nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
    }

    public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
        // `init()` has already set the client during construction, so this check only guards calls
        // made earlier.
        if (myWebviewClient != null) {
            myWebviewClient.setOnPageFinishedListener(onPageFinishedListener);
        }
    }

    public interface OnPageFinishedListener {
        void onPageFinished();
    }

    /**
     * The class is static and holds no reference to the outer view; it reaches callers only
     * through the listener.
     */
    private static class MyWebviewClient extends WebViewClient {
        private OnPageFinishedListener mOnPageFinishedListener;

        public void setOnPageFinishedListener(OnPageFinishedListener onPageFinishedListener) {
            mOnPageFinishedListener = onPageFinishedListener;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A null listener is allowed, and in that case the finish event is simply dropped.
            if(mOnPageFinishedListener != null){
                mOnPageFinishedListener.onPageFinished();
            }
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if(TextUtils.isEmpty(scheme)){
                return true;
            }else if(scheme.equals("nativeapi")){
                //这里自己的native 和 js交互可以拦截

                return true;
            }else if(scheme.equals("http") || scheme.equals("https")){

                return false;
            }
            return super.shouldOverrideUrlLoading(webView, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * This class is non-static because it updates the outer view's `progressView`.
     */
    private class MyWebCromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsAlert(webView, s, s1, jsResult);
        }


        @Override
        public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
            return super.onJsConfirm(webView, s, s1, jsResult);
        }

        @Override
        public boolean onJsPrompt(WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {

            return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
        }

        @Override
        public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {

            return super.onJsBeforeUnload(webView, s, s1, jsResult);
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);
        }

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {

            return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        /**
         * Called with 0–100. For example, 45 shows the strip across 45% of the width.
         */
        @Override
        public void onProgressChanged(WebView webView, int i) {

            // At 100 the strip is hidden; the next page load shows it again.
            if (i == 100) {
                progressView.setVisibility(GONE);
            } else {
                progressView.setVisibility(VISIBLE);
                progressView.setProgress(i);
            }
            super.onProgressChanged(webView, i);

        }

        /**
         * The default handling shows no chooser, so file inputs on pages do nothing here.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

    }
}
