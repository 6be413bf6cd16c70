/*
 * Binds the title, list, two banner containers and back button of Main1ItemActivtiy by id into its
 * fields. Each lookup is required, so a layout lacking any of these ids makes the constructor
 * throw with a message naming the field; unbind leaves the fields set.
 */
package com.exam.self.xfive.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class Main1ItemActivtiy_ViewBinding implements Unbinder {
  public Main1ItemActivtiy_ViewBinding(Main1ItemActivtiy target, View source) {
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
