/*
 * Fills the fragment's three view fields from the inflated layout by id.
 * Utils.findRequiredViewAsType fails when a view is absent or has another type, so the ids and
 * types here must match the layout.
 */
package com.exam.self.xfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleFrament_ViewBinding implements Unbinder {
    public ArticleFrament_ViewBinding(ArticleFrament fragment, View view) {
        fragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        fragment.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
