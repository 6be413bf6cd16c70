/*
 * Assigns Main1Fragment's top bar, category list, three text views and seek bar from the inflated
 * layout by id, each required to exist with the given type. It also sends clicks on the start view
 * to the fragment's onClick.
 */
package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Main1Fragment_ViewBinding implements Unbinder {
    public Main1Fragment_ViewBinding(final Main1Fragment fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.tabList = Utils.findRequiredViewAsType(view, R.id.tabList, "field 'tabList'", RecyclerView.class);
        fragment.tvAccuracy = Utils.findRequiredViewAsType(view, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
        fragment.tvNow = Utils.findRequiredViewAsType(view, R.id.tv_now, "field 'tvNow'", TextView.class);
        fragment.tvProgress = Utils.findRequiredViewAsType(view, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        fragment.seekBar = Utils.findRequiredViewAsType(view, R.id.seek_bar, "field 'seekBar'", SeekBar.class);

        View startView;
        startView = Utils.findRequiredView(view, R.id.start, "method 'onClick'");
        // The debouncing listener drops further clicks until the current one has been handled, so
        // one tap leads to a single showAdWithDialog call.
        startView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
