/*
 * Lists wrongly answered questions from `ExamDao` with their count, and reloads them on resume and
 * on each `RefreshEvent`. A tap on the `start` view, bound by ButterKnife, or on a row's child
 * with the same id records what was tapped and shows an ad dialog. When the ad finishes,
 * ExamActivity opens with type 7, either from the beginning or at the tapped row, and both markers
 * reset.
 */
package com.exam.self.xfive.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ExamActivity;
import com.exam.self.xfive.adapter.WrongAdapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.data.ExamDao;
import com.exam.self.xfive.entity.ExamModel;
import com.exam.self.xfive.entity.RefreshEvent;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WrongFragment extends BaseAdFragment  {
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.tv_now)
    TextView tvNow;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    private WrongAdapter adapter;
    /**
     * A value of -1 means no pending start-button tap; any other value is the tapped view's id.
     */
    private int clickedButtonId = -1;
    /**
     * A value of -1 means no pending row tap; any other value is the adapter position to open at.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wrong;
    }

    @Override
    protected void initData() {
        topBar.setTitle("错题记录");

        tabList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; `refreshList()` fills it from the database.
        adapter = new WrongAdapter(null);
        tabList.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.start);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));

        refreshList();

        adapter.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();

        topBar.post(new Runnable() {
            @Override
            public void run() {
                // If both markers are set, the start-button launch wins and the position is
                // dropped.
                if (clickedButtonId != -1) {
                    ExamActivity.Companion.startWithType(getContext(), 7);
                } else if (clickedPosition != -1) {
                    ExamActivity.Companion.startAtPosition(getContext(), 7, clickedPosition);
                }
                // Both markers are reset after every ad, so a later ad with no new tap launches
                // nothing.
                clickedPosition = -1;
                clickedButtonId = -1;
            }
        });
    }

    @OnClick({
            R.id.start,
    })
    public void onClick(View view) {
        clickedButtonId = view.getId();
        showAdWithDialog();
    }

    private void onItemClick(BaseQuickAdapter<?,?> quickAdapter, View v, int position) {
        clickedPosition = position;
        showAdWithDialog();
    }

    private void refreshList() {
        ArrayList<ExamModel> list = ExamDao.queryWrongQuestions();
        adapter.setList(list);

        // The count comes from its own query, not from the size of the list just loaded.
        int size = ExamDao.countWrongQuestions();
        tvNow.setText(size + "题");
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Delivered on the main thread, so the adapter and text view can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateData(RefreshEvent event) {
        if (event != null) {
            refreshList();
        }
    }
}
