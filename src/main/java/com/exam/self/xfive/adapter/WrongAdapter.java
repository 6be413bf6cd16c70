/*
 * Lists wrongly answered questions, labelling each row with "第", its 1-based position from
 * NumberUtils.toChineseNumber and "题", followed by the title.
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.NumberUtils;
import com.exam.self.xfive.entity.ExamModel;

import java.util.List;

public class WrongAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {
    public WrongAdapter(List<ExamModel> data) {
        super(R.layout.item_wrong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamModel item) {
        // Only literal "<p>" and "</p>" tags are removed from the title; any other markup stays in
        // the shown text.
        helper.setText(R.id.title, "第" + NumberUtils.toChineseNumber(helper.getAdapterPosition() + 1 + "") + "题  " + item.getTitle().replace("<p>","").replace("</p>",""));
    }
}
