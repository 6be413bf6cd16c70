/*
 * Launch screen that starts opening the database on a background thread and then offers the
 * privacy dialog. Accepting opens LauncherActivity, declining closes this screen, and when
 * showPrivacy returns false LauncherActivity opens straight away.
 */
package com.exam.self.xfive.activity;

import com.exam.self.xfive.R;
import com.exam.self.xfive.core.BaseActivity;
import com.exam.self.xfive.view.PrivacyDialog;

import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class StartActivity extends BaseActivity {
  @Override
  protected int getLayoutId() {
    return R.layout.activity_start;
  }

  @Override
  protected void initView() {
    // Kotlin's thread helper is called with start true, daemon false, no class loader, no name and
    // priority -1, which leaves the default priority.
    kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, InitAction.INSTANCE);
    boolean showPrivacy = PrivacyDialog.showPrivacy(this, new PrivacyDialog.OnClickBottomListener() {
      @Override
      public void onNegtiveClick() {
        finish();
      }

      @Override
      public void onPositiveClick() {
        AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
        finish();
      }
    });
    // Each branch finishes after starting LauncherActivity, so StartActivity does not stay on the
    // back stack.
    if (!showPrivacy) {
      AnkoInternals.internalStartActivity(StartActivity.this, LauncherActivity.class, new Pair[0]);
      finish();
    }
  }
}
