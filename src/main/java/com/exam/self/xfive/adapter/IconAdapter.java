/*
 * Binds icon rows: each ToolsModel's getIcon value is set as the image resource of the img view.
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ToolsModel;

import java.util.List;

public class IconAdapter extends BaseQuickAdapter<ToolsModel, BaseViewHolder> {
    public IconAdapter(List<ToolsModel> data) {
        super(R.layout.item_main1_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsModel item) {
        helper.setImageResource(R.id.img, item.getIcon());
    }
}
