/*
 * Binds each Tab3Model row with its title, its done count as plain digits, and its total count
 * followed by "题".
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.Tab3Model;

public class Tab3Adapter extends BaseQuickAdapter<Tab3Model, BaseViewHolder> {
    public Tab3Adapter() {
        super(R.layout.item_tab3);
    }

    @Override
    protected void convert(BaseViewHolder helper, Tab3Model item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.tv_done, "" + item.getDoneCount());
        helper.setText(R.id.tv_total, item.getCount() + "题");
    }
}
