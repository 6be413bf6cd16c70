/*
 * Wires ClockFragment's views from the inflated layout. list1, count and card become fields, and
 * both card and the add view send their clicks to the fragment's onClick, which tells them apart
 * by view id.
 */
package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

public class ClockFragment_ViewBinding implements Unbinder {
    public ClockFragment_ViewBinding(final ClockFragment fragment, View view) {
        fragment.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        fragment.count = Utils.findRequiredViewAsType(view, R.id.count, "field 'count'", TextView.class);

        View cardView;
        cardView = Utils.findRequiredView(view, R.id.card, "field 'card' and method 'onClick'");
        fragment.card = Utils.castView(cardView, R.id.card, "field 'card'", QMUIAlphaTextView.class);
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a double tap starts one action, not two.
        cardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                fragment.onClick(clicked);
            }
        });

        View addView;
        addView = Utils.findRequiredView(view, R.id.add, "method 'onClick'");
        addView.setOnClickListener(new DebouncingOnClickListener() {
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
