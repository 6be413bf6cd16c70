/*
 * Splits the article data between two lists and opens the tapped article once an ad step finishes.
 * initView puts the first three items in a vertical list and the rest in a two-column grid. The
 * click handlers of both lists only record the tapped item in selectedArticle and call
 * showAdWithDialog. The onAdFinished override then reads that shared field, starts
 * ArticleDetailActivity with it and clears it.
 */
package com.exam.self.xfive.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ArticleDetailActivity;
import com.exam.self.xfive.adapter.ArticleAdapter;
import com.exam.self.xfive.adapter.ArticleSimpleAdapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.decoration.SpaceItemDecoration;
import com.exam.self.xfive.entity.ArticleModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ArticleFrament extends BaseAdFragment {

    private ArticleAdapter firstAdapter;
    private ArticleSimpleAdapter secondAdapter;
    /**
     * Set by either list's click handler and cleared after onAdFinished uses it; null means no
     * article is waiting to open.
     */
    private ArticleModel selectedArticle;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initView() {
        topBar.setTitle("资讯");

        list1.setLayoutManager(new LinearLayoutManager(context));

        // subList(0, 3) needs at least three articles or it throws IndexOutOfBoundsException;
        // items 0 to 2 go here, and every item from index 3 on goes to the grid.
        firstAdapter = new ArticleAdapter(ArticleModel.getData().subList(0, 3));
        list1.setAdapter(firstAdapter);
        firstAdapter.setOnItemClickListener((adapter, view, position) -> onFirstAdapterItemClick(adapter, view, position));

        list2.setLayoutManager(new GridLayoutManager(context, 2));
        list2.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 15), QMUIDisplayHelper.dp2px(context, 16)));

        secondAdapter = new ArticleSimpleAdapter(
                ArticleModel.getData().subList(3, ArticleModel.getData().size()));

        list2.setAdapter(secondAdapter);
        secondAdapter.setOnItemClickListener((adapter, view, position) -> onSecondAdapterItemClick(adapter, view, position));
    }

    private void onFirstAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = firstAdapter.getItem(position);
        showAdWithDialog();
    }

    private void onSecondAdapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = secondAdapter.getItem(position);
        showAdWithDialog();
    }

    @Override
    protected void onAdFinished() {
        // Posting to topBar runs the navigation later on the main thread. Clearing the field
        // afterwards means a later ad completion without a new tap cannot reopen the same article.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (selectedArticle != null) {
                    ArticleDetailActivity.start2(context, selectedArticle);
                }
                selectedArticle = null;
            }
        });
    }
}
