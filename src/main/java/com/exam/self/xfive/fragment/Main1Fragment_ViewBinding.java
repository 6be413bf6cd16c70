package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Binds the six stat and list views. start has no field and is reached only through the click
 * listener below.
 */
public class Main1Fragment_ViewBinding implements Unbinder {
    public Main1Fragment_ViewBinding(final Main1Fragment fragment, View view) {
        fragment.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.tabList = c.c(view, R.id.tabList, "field 'tabList'", RecyclerView.class);
        fragment.tvAccuracy = c.c(view, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        fragment.tvNow = c.c(view, R.id.tv_now, "field 'tvNow'", TextView.class);
        fragment.tvProgress = c.c(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        fragment.seekBar = c.c(view, R.id.seek_bar, "field 'seekBar'", SeekBar.class);

        View startView;
        startView = c.b(view, R.id.start, "method 'onClick'");
        // onClick stores the clicked view's id in pendingViewId, and that is what sends
        // onAdFinished down the start branch.
        startView.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                fragment.onClick(clicked);
            }
        });
    }
}
