/*
 * Binds article rows with the item_article2 layout: a cover image loaded by Glide with ic_empty as
 * placeholder, plus the title, and no view-count line.
 */
package com.exam.self.xfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ArticleModel;

import java.util.List;

public class ArticleSimpleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleSimpleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
