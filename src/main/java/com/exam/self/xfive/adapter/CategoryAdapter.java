/*
 * Labels each category row with "专业类别", the row's 1-based position passed through
 * NumberUtils.toChineseNumber, two spaces, and then the category name.
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.NumberUtils;

import java.util.List;

public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CategoryAdapter(List<String> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The "自考专业(" prefix and every ")" are stripped, so "自考专业(法学)" in the first row ends with
        // "  法学".
        helper.setText(R.id.title, "专业类别" + NumberUtils.toChineseNumber(helper.getAdapterPosition() + 1 + "") + "  " + item.replace("自考专业(", "").replace(")", ""));

    }
}
