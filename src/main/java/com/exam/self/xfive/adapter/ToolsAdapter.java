/*
 * Binds tool rows with a title and a 1-based index, using the item's colour both for the index
 * text and for the bg view's background.
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ToolsModel;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<ToolsModel, BaseViewHolder> {
    public ToolsAdapter(List<ToolsModel> data) {
        super(R.layout.item_main1_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToolsModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setTextColor(R.id.count,item.getColor());
        helper.setBackgroundColor(R.id.bg,item.getColor());
        // The index comes from getItemPosition, the item's place in the data list, plus one, so
        // the first row shows "1".
        helper.setText(R.id.count,""+(getItemPosition(item)+1));
    }
}
