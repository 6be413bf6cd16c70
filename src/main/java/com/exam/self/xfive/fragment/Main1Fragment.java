/*
 * Shows level-1 practice progress and starts exams after an ad step. A tap on a list item's start
 * view stores that item in pendingPath, and a tap on the layout's start view stores its id in
 * pendingViewId; both then call showAdWithDialog. onAdFinished opens ExamActivity from whichever
 * is set, checking pendingViewId first, then clears both. refreshProgress reads its counts from
 * ExamDao in initView and again on every resume, so the figures update after returning from an
 * exam.
 */
package com.exam.self.xfive.fragment;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ExamActivity;
import com.exam.self.xfive.adapter.CategoryAdapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.TabModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Main1Fragment extends BaseAdFragment {

    private CategoryAdapter tabAdapter;

    private String pendingPath;
    private int pendingViewId=-1;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.tv_now)
    TextView tvNow;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tabList)
    RecyclerView tabList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main1;
    }


    @Override
    protected void initView() {
        topBar.setTitle("首页");

        tabList.setLayoutManager(new LinearLayoutManager(getContext()));
        tabAdapter = new CategoryAdapter(TabModel.getData());
        tabList.setAdapter(tabAdapter);
        tabAdapter.addChildClickViewIds(R.id.start);

        tabAdapter.setOnItemChildClickListener((adapter, view, position) -> onTabItemClick(adapter, view, position));

        refreshProgress();
    }

    /**
     * Held until the ad ends, then passed as the name to startWithSubject.
     */
    private void onTabItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingPath = tabAdapter.getItem(position);
        showAdWithDialog();
    }

    @SuppressLint("SetTextI18n")
    private void refreshProgress() {
        // Today as an eight-digit year-month-day number, which is the key countByPracticeTimes is
        // queried with.
        String date = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).
                format(Calendar.getInstance().getTime());
        int now = Integer.parseInt(date);

        DecimalFormat decimalFormat;
        decimalFormat = new DecimalFormat("#.###");

        int todayCount = ExamDao.countByPracticeTimes(now);

        int count = ExamDao.countPracticedByLevel(1);

        int total = ExamDao.countByLevel(1);

        tvNow.setText(todayCount + "题");
        tvProgress.setText(count + "/" + total);
        // Gives the percentage of level-1 questions practiced with up to three decimals and
        // trailing zeros dropped, so 45 of 120 shows as 37.5%.
        tvAccuracy.setText(decimalFormat.format(((double) count / (double) total) * 100) + "%");

        // Disabled so the bar only displays progress; its max is the level-1 total and its
        // progress the practiced count.
        seekBar.setEnabled(false);
        seekBar.setMax(total);
        seekBar.setProgress(count);
    }

    @OnClick(R.id.start)
    public void onClick(View view) {
        pendingViewId = view.getId();
        showAdWithDialog();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                // A pending start tap wins over a pending list item. Both are cleared afterwards,
                // so a later ad end without a new tap starts nothing.
                if (pendingViewId!=-1) {
                    ExamActivity.Companion.startWithType(getContext(), 4);
                }else
                if (!TextUtils.isEmpty(pendingPath)) {
                    ExamActivity.Companion.startWithSubject(context, 1, pendingPath);
                }
                pendingPath = null;
                pendingViewId = -1;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshProgress();
    }
}
