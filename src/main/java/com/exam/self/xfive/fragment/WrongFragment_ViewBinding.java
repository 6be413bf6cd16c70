/*
 * Binds WrongFragment's top bar, list and count label by id. It also attaches a click listener to
 * the `start` view that calls the fragment's `onClick` with the clicked view, which lets the
 * fragment read its id.
 */
package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WrongFragment_ViewBinding implements Unbinder {
    public WrongFragment_ViewBinding(final WrongFragment target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.tabList = Utils.findRequiredViewAsType(source, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.tvNow = Utils.findRequiredViewAsType(source, R.id.tv_now, "field 'tvNow'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.start, "method 'onClick'");
        // ButterKnife's debouncing listener drops a click that arrives right after another, so a
        // double tap opens one ad dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
