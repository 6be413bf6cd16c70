/*
 * Binds five views of the Tab3Fragment layout into the fragment's fields when it is constructed.
 * Each view is looked up in the source view by id and cast to its expected type, and the quoted
 * field name labels the error if it is missing.
 */
package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    public Tab3Fragment_ViewBinding(Tab3Fragment target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        target.tv_true = Utils.findRequiredViewAsType(source, R.id.tv_true, "field 'tv_true'", TextView.class);
        target.tv_true_percent = Utils.findRequiredViewAsType(source, R.id.tv_true_percent, "field 'tv_true_percent'", TextView.class);
    }

    /**
     * The fields stay set after unbind, because nothing is cleared here.
     */
    @Override
    public void unbind() {
    }
}
