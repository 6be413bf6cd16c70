package com.exam.self.xfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.exam.self.xfive.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ArticleFrament_ViewBinding implements Unbinder {
    public ArticleFrament_ViewBinding(ArticleFrament fragment, View view) {
        fragment.topBar = c.c(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        fragment.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
        fragment.list2 = c.c(view, R.id.list2, "field 'list2'", RecyclerView.class);
    }
}
