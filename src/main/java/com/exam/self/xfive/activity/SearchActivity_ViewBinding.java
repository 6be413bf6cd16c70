/*
 * Binds SearchActivity's views from the given root. It assigns the input field and two banner
 * containers. Clicks on the back and search views go to the activity's one onClick handler through
 * debouncing listeners.
 */
package com.exam.self.xfive.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    View view;
    // findRequiredView throws when the id is absent, so the activity layout must contain both the
    // back and the search views.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onClick'");
    // The same target handler serves both views, so onClick has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Leaves the assigned fields and click listeners as they are.
   */
  @Override
  public void unbind() {
  }
}
