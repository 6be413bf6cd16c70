/*
 * Binds one multiple-choice question per row and handles answering it in place. Unanswered rows
 * get four click listeners. The first tap records the answer on the ExamModel, updates running
 * correct and wrong totals, reports them to the listener and then locks the row via showResult.
 * Answered rows, detected by isDone, go straight to showResult on rebind, so the outcome survives
 * view recycling.
 */
package com.exam.self.xfive.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.exam.self.xfive.R;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.ExamModel;

@SuppressLint("SetTextI18n")
public class ExamAdapter extends BaseQuickAdapter<ExamModel, BaseViewHolder> {
    /**
     * When true, each answer also calls ExamDao.updatePracticeTimes before the item is marked
     * done.
     */
    private boolean showAnswer = false;
    /**
     * Running totals are only incremented by the choice handlers and are not reset anywhere in
     * this class.
     */
    private int correctCount = 0;
    private int wrongCount = 0;
    private AnswerListener answerListener;

    public ExamAdapter() {
        super(R.layout.item_exam);
    }

    /**
     * Re-enables all four choices and hides the answer panel, undoing showResult on a recycled
     * row.
     */
    private void resetChoices(TextView choiceA, TextView choiceB, TextView choiceC,
                              TextView choiceD, LinearLayout answerLayout) {
        choiceA.setEnabled(true);
        choiceB.setEnabled(true);
        choiceC.setEnabled(true);
        choiceD.setEnabled(true);
        answerLayout.setVisibility(View.GONE);
    }

    /**
     * Disables every choice so a second tap cannot re-answer, then colours the picked choice. A
     * wrong answer also stores the question with ExamDao.insertWrongQuestion, and this call runs
     * again whenever an answered wrong row is rebound.
     */
    private void showResult(TextView choiceA, TextView choiceB, TextView choiceC,
                             TextView choiceD, LinearLayout answerLayout, ExamModel item) {
        choiceA.setEnabled(false);
        choiceB.setEnabled(false);
        choiceC.setEnabled(false);
        choiceD.setEnabled(false);
        answerLayout.setVisibility(View.VISIBLE);
        TextView selectedChoice;
        // Letters and digits both map onto views: "A" or "0" selects A, "B" or "1" selects B, "C"
        // selects C, and anything else falls through to D.
        if ("A".equalsIgnoreCase(item.getMyAnswer()) || "0".equalsIgnoreCase(item.getMyAnswer())) {
            selectedChoice = choiceA;
        } else if ("B".equalsIgnoreCase(item.getMyAnswer()) || "1".equalsIgnoreCase(item.getMyAnswer())) {
            selectedChoice = choiceB;
        } else if ("C".equalsIgnoreCase(item.getMyAnswer())) {
            selectedChoice = choiceC;
        } else {
            selectedChoice = choiceD;
        }

        if (item.isCorrect()) {
            setChoiceBackground(selectedChoice, R.mipmap.bg_yes);
        } else {
            ExamDao.insertWrongQuestion(item);
            setChoiceBackground(selectedChoice, R.mipmap.bg_no);
            // The correct choice is resolved with the same mapping; for type 1 with answer "B",
            // tapping A paints A bg_no and B bg_yes.
            TextView answerChoice;
            if ("A".equalsIgnoreCase(item.getAnswer()) || "0".equalsIgnoreCase(item.getAnswer())) {
                answerChoice = choiceA;
            } else if ("B".equalsIgnoreCase(item.getAnswer()) || "1".equalsIgnoreCase(item.getAnswer())) {
                answerChoice = choiceB;
            } else if ("C".equalsIgnoreCase(item.getAnswer())) {
                answerChoice = choiceC;
            } else {
                answerChoice = choiceD;
            }
            setChoiceBackground(answerChoice, R.mipmap.bg_yes);
        }
    }

    private void bindChoices(TextView choiceA, TextView choiceB, TextView choiceC,
                              TextView choiceD, LinearLayout answerLayout, ExamModel item) {
        // Listeners are attached only on the unanswered path; answered rows have disabled choices,
        // so older listeners on a reused view do not fire.
        if (item.isDone()) {
            showResult(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
        } else {
            resetChoices(choiceA, choiceB, choiceC, choiceD, answerLayout);
            choiceA.setOnClickListener(v -> onChoiceA(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceB.setOnClickListener(v -> onChoiceB(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceC.setOnClickListener(v -> onChoiceC(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
            choiceD.setOnClickListener(v -> onChoiceD(item, choiceA, choiceB, choiceC, choiceD, answerLayout, v));
        }
    }

    private void onChoiceA(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC,
                            TextView choiceD, LinearLayout answerLayout, View v) {
        if (showAnswer) ExamDao.updatePracticeTimes(item);
        item.setDone(true);
        // Type 1 questions store letter answers and other types store digits; correctness is a
        // case-insensitive match against getAnswer.
        String myAnswer = item.getType() == 1 ? "A" : "0";
        item.setMyAnswer(myAnswer);
        item.setCorrect(myAnswer.equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) correctCount++;
        else wrongCount++;
        // getItemPosition gives the item's index in the data list, and the listener receives it
        // with the updated totals.
        if (answerListener != null) answerListener.onAnswer(correctCount, wrongCount, getItemPosition(item));
        showResult(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void onChoiceB(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC,
                            TextView choiceD, LinearLayout answerLayout, View v) {
        if (showAnswer) ExamDao.updatePracticeTimes(item);
        item.setDone(true);
        String myAnswer = item.getType() == 1 ? "B" : "1";
        item.setMyAnswer(myAnswer);
        item.setCorrect(myAnswer.equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) correctCount++;
        else wrongCount++;
        if (answerListener != null) answerListener.onAnswer(correctCount, wrongCount, getItemPosition(item));
        showResult(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void onChoiceC(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC,
                            TextView choiceD, LinearLayout answerLayout, View v) {
        if (showAnswer) ExamDao.updatePracticeTimes(item);
        item.setDone(true);
        String myAnswer = item.getType() == 1 ? "C" : "1";
        item.setMyAnswer(myAnswer);
        item.setCorrect(myAnswer.equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) correctCount++;
        else wrongCount++;
        if (answerListener != null) answerListener.onAnswer(correctCount, wrongCount, getItemPosition(item));
        showResult(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void onChoiceD(ExamModel item, TextView choiceA, TextView choiceB, TextView choiceC,
                            TextView choiceD, LinearLayout answerLayout, View v) {
        if (showAnswer) ExamDao.updatePracticeTimes(item);
        item.setDone(true);
        String myAnswer = item.getType() == 1 ? "D" : "1";
        item.setMyAnswer(myAnswer);
        item.setCorrect(myAnswer.equalsIgnoreCase(item.getAnswer()));
        if (item.isCorrect()) correctCount++;
        else wrongCount++;
        if (answerListener != null) answerListener.onAnswer(correctCount, wrongCount, getItemPosition(item));
        showResult(choiceA, choiceB, choiceC, choiceD, answerLayout, item);
    }

    private void setChoiceBackground(TextView view, int drawableResId) {
        view.setBackgroundResource(drawableResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamModel item) {
        TextView tvQuestion = helper.getView(R.id.tv_question);
        TextView tvChoiceA = helper.getView(R.id.tv_choice_a);
        TextView tvChoiceB = helper.getView(R.id.tv_choice_b);
        TextView tvChoiceC = helper.getView(R.id.tv_choice_c);
        TextView tvChoiceD = helper.getView(R.id.tv_choice_d);
        LinearLayout llAnswer = helper.getView(R.id.ll_answer);
        TextView tvAnswerText = helper.getView(R.id.tv_answer);
        TextView tvTitleAnalysis = helper.getView(R.id.tv_title_analysis);
        TextView tvAnalysis = helper.getView(R.id.tv_analysis);

        tvQuestion.setText(item.getTitle());
        // All four backgrounds go back to bg_nor first, so a recycled view does not keep the
        // bg_yes or bg_no colours of the row it showed before.
        setChoiceBackground(tvChoiceA, R.mipmap.bg_nor);
        setChoiceBackground(tvChoiceB, R.mipmap.bg_nor);
        setChoiceBackground(tvChoiceC, R.mipmap.bg_nor);
        setChoiceBackground(tvChoiceD, R.mipmap.bg_nor);
        // Leading labels such as "A." are removed so the text shows only the option body.
        tvChoiceA.setText(item.getSelectiona().replace("A.", ""));
        tvChoiceB.setText(item.getSelectionb().replace("B.", ""));
        tvChoiceC.setText(item.getSelectionc().replace("C.", ""));
        tvChoiceD.setText(item.getSelectiond().replace("D.", ""));
        tvAnswerText.setText("答案：" + item.getAnswer());
        bindChoices(tvChoiceA, tvChoiceB, tvChoiceC, tvChoiceD, llAnswer, item);
    }

    /**
     * Called once per answered question with the cumulative totals and the item's position.
     */
    public interface AnswerListener {
        void onAnswer(int correct, int wrong, int position);
    }

    public void setAnswerListener(AnswerListener listener) {
        this.answerListener = listener;
    }

    public void setShowAnswer(boolean isShow) {
        this.showAnswer = isShow;
    }
}
