/*
 * Shows one bundled article: the launching intent carries the article model and its asset path,
 * initView takes the title from the model, reads the asset text and hands it to loadArticleHtml.
 * That method rewrites the HTML with Jsoup on a background thread, then posts back through the top
 * bar to load the result into the web view, or to show a tip if anything throws. Banner ads go
 * into two containers.
 */
package com.exam.self.xfive.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.data.CategoryProvider;
import com.exam.self.xfive.entity.ArticleModel;
import com.exam.self.xfive.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseAdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Passes the file path as its own extra beside the serialized model, and initView reads the
     * path from that extra.
     */
    public static void start2(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        intent.putExtra("filePath", model.filePath);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        // Needs the "model" extra that start2 puts, since the title is read straight from it.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);

        String html = CategoryProvider.readAssetText(getIntent().getStringExtra("filePath"));
        loadArticleHtml(html);
        showAds(bannerView, (ViewGroup) findViewById(R.id.bannerView2));
    }

    // Cleans up the article HTML on a worker thread, then shows it in the web view.
    private void loadArticleHtml(final String html) {
        // The loading view stays up until one of the two runnables posted below hides it.
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    final Document document = Jsoup.parse(html);
                    // Inline image styles are dropped and width is set to 100% with auto height,
                    // so images scale to the web view's width.
                    Elements elements = document.getElementsByTag("img");
                    for (Element element : elements) {
                        element.removeAttr("style");
                        element.attr("width", "100%")
                                .attr("height", "auto");
                    }
                    // Links keep their text but lose the href, so tapping them goes nowhere.
                    elements = document.getElementsByTag("a");
                    for (Element element : elements) {
                        element.removeAttr("href");
                    }
                    elements = document.getElementsByClass("reply-read");
                    if (elements != null) {
                        elements.remove();
                    }
                    final String result = document.html();
                    // The web view and loading views are touched only inside this posted Runnable,
                    // which runs on the main thread rather than the worker thread.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL the page has no site to resolve relative paths
                            // against.
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    // Any exception while parsing or rewriting hides the loading view and shows a
                    // retry tip instead of page content.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            showTip(topBar, "加载失败，请重试！");
                        }
                    });
                }
            }
        }.start();
    }

    private void onBackClicked(View v) {
        finish();
    }
}
