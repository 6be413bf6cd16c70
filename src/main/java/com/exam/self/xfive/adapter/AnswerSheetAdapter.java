/*
 * Shows an answer-sheet grid of question numbers and marks each number by whether the matching
 * question has been practised. showNumbers fills the rows with 1..countNum, and the question list
 * from the constructor or setItems decides each cell's icon. The two lists are matched by
 * position: number k stands for question index k-1.
 */
package com.exam.self.xfive.adapter;

import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.entity.ExamModel;

import java.util.ArrayList;
import java.util.List;

public class AnswerSheetAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private List<ExamModel> items;

    public AnswerSheetAdapter(List<ExamModel> items) {
        super(R.layout.item_answer_sheet);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setText(R.id.tv_item, "" + item);
        TextView tv = helper.getView(R.id.tv_item);
        // On every bind this collects the 1-based numbers of questions with a non-zero practice
        // count; counts [0,2,1] give [2,3], so cell 1 gets icon_no and cells 2 and 3 get icon_yes.
        List<Integer> integers = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if(items.get(i).getPracticeTimes()!=0){
                integers.add(i+1);
            }
        }
        Log.d("TAG", "INS:"+integers);
        tv.setBackgroundResource(integers.contains(item) ? R.mipmap.icon_yes : R.mipmap.icon_no);
    }

    public void showNumbers(int countNum) {
        List<Integer> numbers = new ArrayList<>();
        for (int i = 1; i <= countNum; i++) {
            numbers.add(i);
        }
        this.setList(numbers);
    }

    public void setItems(List<ExamModel> items) {
        this.items = items;
        // Every cell is rebound so its icon follows the new question list, even though the number
        // list itself is unchanged.
        notifyDataSetChanged();
    }

}
