/*
 * Binds article rows: Glide loads each cover image into the img view, with ic_empty shown until it
 * arrives, and the title and a view-count line are filled in.
 */
package com.exam.self.xfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.NumberUtils;
import com.exam.self.xfive.entity.ArticleModel;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // The count is not read from the article; NumberUtils.randomInt(1000, 9999) is called
        // again each time the row is bound.
        helper.setText(R.id.title2, "查看：" + NumberUtils.randomInt(1000, 9999) + "人");
    }

}
