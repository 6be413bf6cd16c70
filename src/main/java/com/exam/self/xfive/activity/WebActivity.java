package com.exam.self.xfive.activity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.anko.internals.AnkoInternals;

import java.util.HashMap;

/**
 * Shows either a remote page or an HTML string in a progress web view under a titled top bar, with
 * banner ads below. Companion.start launches it with "Title" and "Url" extras, and initView also
 * accepts a "Content" extra. Views are fetched through findViewCached, which keeps findViewById
 * results by id.
 */
public final class WebActivity extends BaseAdActivity {
  /**
   * Map from view id to view, created on the first findViewCached call.
   */
  private HashMap viewCache;
  public static final Companion Companion = new Companion(null);

  @Override
  protected int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  protected void initView() {
    int topBarId = R.id.topBar;
    ((QMUITopBarLayout) findViewCached(topBarId))
        .setTitle(getIntent().getStringExtra("Title"));
    ((QMUITopBarLayout) findViewCached(topBarId))
        .addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view) {
            finish();
          }
        });
    String url = getIntent().getStringExtra("Url");
    String content = getIntent().getStringExtra("Content");
    // With neither a non-empty url nor non-empty content there is nothing to show, so the screen
    // closes before any ad request.
    if ((url == null || url.length() == 0) && (content == null || content.length() == 0)) {
      finish();
      return;
    }
    // When both extras are set, the url loads first and the content load then replaces it in the
    // same web view.
    if (url != null && (url.length() > 0)) {
      ((ProgressWebView) findViewCached(R.id.webView))
          .loadUrl(url);
    }
    // Content loads with no base URL and no history URL, as UTF-8 HTML.
    if (content != null && (content.length() > 0)) {
      ((ProgressWebView) findViewCached(R.id.webView))
          .loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }
    showAds((FrameLayout) findViewCached(R.id.bannerView),
        (FrameLayout) findViewCached(R.id.bannerView2));
  }

  /**
   * Returns the stored view for the id and calls findViewById only when the map holds no view for
   * it.
   */
  public View findViewCached(int i) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      viewCache.put(i, view);
    }
    return view;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }

    /**
     * 启动webview
     *
     * @param context 上下文
     * @param title   标题
     * @param url     地址
     */
    public final void start(Context context, String title, String url) {
      // With a null context nothing is launched.
      if (context != null) {
        // The keys match those initView reads. No Content extra is passed, so pages opened this
        // way need a non-empty url or the screen closes at once.
        AnkoInternals.internalStartActivity(context, WebActivity.class, new Pair[]{
            TuplesKt.to("Title", title),
            TuplesKt.to("Url", url)
        });
      }

    }
  }
}
