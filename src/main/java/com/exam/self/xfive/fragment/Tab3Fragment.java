/*
 * Lists one grid card per exam category and shows overall practice statistics for the categories
 * above the first. refreshStats builds the cards from CategoryProvider and ExamDao counts and
 * fills the summary text views. Tapping a card launches ExamActivity through an activity-result
 * launcher, and a RESULT_OK return runs refreshStats again so the figures catch up with the
 * finished practice.
 */
package com.exam.self.xfive.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ExamActivity;
import com.exam.self.xfive.adapter.Tab3Adapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.data.CategoryProvider;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.decoration.SpaceItemDecoration;
import com.exam.self.xfive.entity.Tab3Model;

import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Tab3Fragment extends BaseAdFragment {

    private Tab3Adapter adapter;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_count)
    TextView tv_count;
    @BindView(R.id.tv_true)
    TextView tv_true;
    @BindView(R.id.tv_true_percent)
    TextView tv_true_percent;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void initView() {
        super.initView();
        initList();
    }

    private void initList() {

        // The launcher is registered from initView. AndroidX rejects registration once a fragment
        // has started, so initList must stay on the creation path.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Any other result, including a cancel by going back, leaves the shown
                        // counts as they are.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            refreshStats();
                        }
                    }
                });

        adapter = new Tab3Adapter();

        list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 12), QMUIDisplayHelper.dp2px(getContext(), 16)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> startExam(launcher, quickAdapter, view, position));
        refreshStats();
    }

    private void startExam(ActivityResultLauncher<Intent> launcher, BaseQuickAdapter quickAdapter, View view, int position) {
        // The level passed is position + 2: card 0 was built from category index 1, which belongs
        // to level 2. The card's title goes along as the third argument.
        Intent intent = ExamActivity.Companion.createIntent(getContext(),
                4, position + 2, adapter.getItem(position).getTitle());
        launcher.launch(intent);
    }

    @SuppressLint("SetTextI18n")
    private void refreshStats() {
        List<String> categories = CategoryProvider.getCategories();
        List<Tab3Model> data = new ArrayList<>();
        // category at index i belongs to exam level i + 1; index 0 is skipped
        for (int index = 1; index < categories.size(); index++) {
            String category = categories.get(index);
            data.add(new Tab3Model(category, ExamDao.countByLevel(index + 1), ExamDao.countPracticedByLevel(index + 1)));
        }
        adapter.setList(data);
        tv_total.setText(ExamDao.countNonPrimaryExams() + "");
        tv_count.setText(ExamDao.countPracticedNonPrimary() + "");

        // The correct count is countPracticedNonPrimary minus countWrongNonPrimary, and the
        // practiced count is the denominator.
        int count = ExamDao.countPracticedNonPrimary() - ExamDao.countWrongNonPrimary();
        int total = ExamDao.countPracticedNonPrimary();
        try {
            // A zero total shows 0% instead of dividing. Otherwise, for example, 7 correct of 9
            // practiced gives 700 / 9 = 77.77…, printed as 77.8% with one decimal in the default
            // locale.
            if (total == 0) {
                tv_true_percent.setText("0%");
            } else {
                float percent = (float) (count * 100) / total;
                tv_true_percent.setText(String.format("%.1f", percent) + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
            tv_true_percent.setText("0%");
        }

        // Shows the same correct count that the percentage above was computed from.
        tv_true.setText(count + "");
    }
}
