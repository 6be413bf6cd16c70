package com.exam.self.xfive.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.VideoModel;

import java.util.List;

/**
 * Video list; the image loads from item.img, with ic_empty as placeholder.
 */
public class VideoAdapter extends a<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video2, data);
    }

    @Override
    protected void k(BaseViewHolder helper, VideoModel item) {
        b.t(r())
                .q(item.img)
                .P(R.mipmap.ic_empty).o0((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
