/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the "type" extra
 * that start puts in. The policy page comes from a server call whose answer picks a remote URL,
 * with a bundled asset as fallback; the agreement always loads from assets. After each page
 * finishes loading, the WebViewClient calls page functions that insert the company name, the app
 * name and, for one channel, an extra notice.
 */
package com.exam.self.xfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ChannelIdConfig;
import com.exam.self.xfive.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;
import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

public class PrivacyActivity extends com.exam.self.xfive.core.BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    /**
     * Type 0 asks for the privacy policy; any other value shows the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initData() {

        int type = getIntent().getIntExtra("type", 0);


        // JavaScript has to be on for the evaluateJavascript calls in onPageFinished to run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // The loaded page must define setCompany, textModify and setNotice for these calls
                // to have an effect. The string resources are placed inside single-quoted
                // JavaScript arguments, and the returned values are ignored.
                webView.evaluateJavascript("setCompany('" + getString(R.string.companyname) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                webView.evaluateJavascript("textModify('" + getString(R.string.app_name) + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });

                // The notice is injected only when the channel resource equals "vivo".
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            });
                }

            }
        });

        if (type == 0) {
            topBar.setTitle("隐私政策");
            // Only the policy goes through the server; the agreement below always comes from the
            // bundled asset.
            loadPolicyInfo();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }

        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    private void onBackClick(View v) {
        finish();
    }


    /**
     * 加载隐私政策
     */
    private void loadPolicyInfo() {
        // The loading indicator is closed by onComplete or onError.
        showLoading("加载中...");

        RxHttpFormParam client = RxHttp.postForm("api/getPolicyInfo");
        // Requests the policy page for this package name and the current channel ID.
        client.add("umengid", "com.exam.self.xfive");
        client.add("channelId", ChannelIdConfig.getValue());

        client.asClass(PolicyInfoModel.class).to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onNext(PolicyInfoModel value) {
                        System.out.println("onNext: " + value);

                        if (value.getCode() == 200) {
                            // A 200 code loads the base_url resource followed by "m/" and the
                            // returned page path; any other code falls back to the bundled
                            // privacy_policy.html.
                            webView.loadUrl(getString(R.string.base_url) + "m/" + value.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        hideLoading();
                        // Network or parse errors also fall back to the bundled page, so the
                        // screen still shows a policy.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

}
