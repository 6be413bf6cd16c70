package com.exam.self.xfive.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.VideoModel;

import java.util.List;

public class VideoChoiceAdapter extends SelectableAdapter<VideoModel, BaseViewHolder> {
    public VideoChoiceAdapter(List<VideoModel> data) {
        super(R.layout.item_choice, data);
        // The first item starts selected.
        selectedPosition=0;
    }

    @Override
    protected void k(BaseViewHolder helper, VideoModel item) {
        b.t(r())
                .q(item.img)
                .P(R.mipmap.ic_empty).o0((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        // A(item) is compared against the stored position to decide whether this row shows the
        // check mark.
        helper.getView(R.id.check).setVisibility(selectedPosition==A(item)?View.VISIBLE:View.GONE);
    }
}
