/*
 * Binds video rows for a single-choice picker: a cover image, a title and a check mark that is
 * visible only on the row whose index equals selectedPosition. Selection changes go through
 * selectPosition in SelectableAdapter.
 */
package com.exam.self.xfive.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.VideoModel;

import java.util.List;

public class VideoChoiceAdapter extends SelectableAdapter<VideoModel, BaseViewHolder> {
    public VideoChoiceAdapter(List<VideoModel> data) {
        super(R.layout.item_choice, data);
        // The first row starts out selected, so with a non-empty list one check mark shows before
        // any selectPosition call.
        selectedPosition=0;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
        // getItemPosition(item) is compared against the stored position to decide whether this row
        // shows the check mark.
        helper.getView(R.id.check).setVisibility(selectedPosition==getItemPosition(item)?View.VISIBLE:View.GONE);
    }
}
