/*
 * Binds plan rows with the plan name and its count followed by "连". A check button is shown only
 * while no SomethingModel entry exists for that plan today.
 */
package com.exam.self.xfive.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.DateUtils;
import com.exam.self.xfive.entity.PlanModel;
import com.exam.self.xfive.entity.SomethingModel;

import java.util.List;

import org.litepal.LitePal;

public class PlanAdapter extends BaseQuickAdapter<PlanModel, BaseViewHolder> {
    public PlanAdapter(List<PlanModel> data) {
        super(R.layout.item_plan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanModel item) {
        helper.setText(R.id.title, item.getPlanName());
        helper.setText(R.id.count, item.getCount() + "连");
        ImageButton img = helper.getView(R.id.check);
        // The LitePal lookup runs on every bind and matches entries whose date equals
        // DateUtils.getToday() and whose planName equals this plan's name.
        List<SomethingModel> somethingModels = LitePal
                .where("date=? and planName=?"
                        , DateUtils.getToday()
                        , item.getPlanName()).find(SomethingModel.class);
        if(somethingModels.size()>0){
            // INVISIBLE hides the button but keeps its space, so the row layout does not shift
            // once today's entry exists.
            img.setVisibility(View.INVISIBLE);
        }else  img.setVisibility(View.VISIBLE);
    }
}
