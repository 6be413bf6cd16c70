/*
 * Base for adapters that highlight one row, storing the chosen index in selectedPosition, which
 * defaults to 0.
 */
package com.exam.self.xfive.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class SelectableAdapter<T,VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    protected int selectedPosition;
    public SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * Returns false and changes nothing when the position is already selected or past the end;
     * with 5 items, position 5 fails because 5 > 4. On success both the old and new rows are
     * notified, so each one rebinds its highlight.
     */
    public boolean selectPosition(int position){
        if(selectedPosition==position)
            return false;
        if(position>getItemCount()-1)
            return false;
        int old=selectedPosition;
        selectedPosition=position;
        notifyItemChanged(old);
        notifyItemChanged(selectedPosition);
        return true;
    }

}
