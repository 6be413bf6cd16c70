package com.exam.self.xfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ArticleModel;

import java.util.List;

public class ArticleSimpleAdapter extends a<ArticleModel, BaseViewHolder> {
    public ArticleSimpleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article2, data);
    }

    @Override
    protected void k(BaseViewHolder helper, ArticleModel item) {
        // The image loads from item.img, with ic_empty as placeholder.
        b.t(r())
                .q(item.img)
                .P(R.mipmap.ic_empty).o0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
