/*
 * Drives a daily check-in card and a grid of plans stored with LitePal. Each user action (the
 * check-in card, the add button, a tap on a plan's check view, a long press on a plan) only stores
 * a code in pendingAction, and the plan in selectedPlan where there is one, then calls
 * showAdWithDialog. onAdFinished later reads the code on the main thread, does the work and resets
 * the code to -1. refreshClockState and reloadPlans re-read the database after changes, and
 * initView seeds default plans into an empty plan table.
 */
package com.exam.self.xfive.fragment;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.exam.self.xfive.R;
import com.exam.self.xfive.adapter.PlanAdapter;
import com.exam.self.xfive.base.BaseAdFragment;
import com.exam.self.xfive.data.DateUtils;
import com.exam.self.xfive.decoration.SpaceItemDecoration;
import com.exam.self.xfive.entity.ClockModel;
import com.exam.self.xfive.entity.CollectEvent;
import com.exam.self.xfive.entity.PlanModel;
import com.exam.self.xfive.entity.SomethingModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;
import java.util.List;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class ClockFragment extends BaseAdFragment {

    // 1 = plan clicked, 2 = plan long-clicked, otherwise the id of the clicked view
    private int pendingAction=-1;

    /**
     * The plan behind the last tap or long press; onAdFinished and the delete dialog read it, and
     * it is not cleared after use.
     */
    private PlanModel selectedPlan;

    /**
     * Today's check-in row, or null when none exists yet; the card case uses it to choose between
     * the tip and a new record.
     */
    private ClockModel clockRecord;

    private List<PlanModel> planList;

    private PlanAdapter planAdapter;

    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.card)
    QMUIAlphaTextView card;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_clock;
    }

    @Override
    protected void initView() {
        refreshClockState();

        // Runs before reloadPlans so that a first launch already shows the seeded plans.
        ensureDefaultPlans();


        list1.setLayoutManager(new GridLayoutManager(context,3));
        list1.addItemDecoration(new SpaceItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 18),
                QMUIDisplayHelper.dp2px(getContext(), 12)));
        planAdapter = new PlanAdapter(null);
        list1.setAdapter(planAdapter);
        // Only taps on an item's check view reach onPlanItemClick, because the listener below is a
        // child-click listener; a tap elsewhere on the item does nothing here.
        planAdapter.addChildClickViewIds(R.id.check);

        planAdapter.setOnItemChildClickListener((dataAdapter, view, position) ->
                onPlanItemClick(dataAdapter, view, position));

        planAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                pendingAction=2;
                selectedPlan= planAdapter.getItem(position);
                showAdWithDialog();
                return true;
            }
        });

        reloadPlans();
    }

    private void onPlanItemClick(BaseQuickAdapter dataAdapter, View view, int position) {
        pendingAction = 1;
        selectedPlan= planAdapter.getItem(position);
        showAdWithDialog();
    }

    private void refreshClockState() {
        // Matches only today's date, so the card returns to the unchecked label on a new day even
        // though older rows remain. The counter below shows the number of all check-in rows ever
        // saved, for example 12 after twelve check-ins, not just today's.
        clockRecord= (ClockModel) LitePal.where("date =?", DateUtils.getToday()).findFirst(ClockModel.class);
        if (clockRecord!=null){
            card.setText("已打卡");
        }else {
            card.setText("打卡");
        }
        List<ClockModel> clockModels= LitePal.findAll(ClockModel.class);
        if (clockModels.size()>0){
            count.setText(clockModels.size()+"");
        }else {
            count.setText("0");
        }
    }

    private void ensureDefaultPlans() {
        // Seeds only when the table holds no plan at all, so deleting every plan brings the three
        // defaults back the next time initView runs.
        PlanModel first = (PlanModel) LitePal.findFirst(PlanModel.class);
        if (first != null) {
            return;
        }

        PlanModel p1 = new PlanModel();
        p1.setCount(0);
        p1.setDate(DateUtils.getToday());
        p1.setPlanName("每天喝五次水");
        p1.save();

        PlanModel p2 = new PlanModel();
        p2.setCount(0);
        p2.setDate(DateUtils.getToday());
        p2.setPlanName("坚持11点睡觉");
        p2.save();

        PlanModel p3 = new PlanModel();
        p3.setCount(0);
        p3.setDate(DateUtils.getToday());
        p3.setPlanName("看半个小时新闻");
        p3.save();
    }

    private void reloadPlans() {
        // Replaces the adapter contents with a fresh read of every plan row.
        planList = LitePal.findAll(PlanModel.class);
        planAdapter.setList(planList);
        planAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.card, R.id.add})
    public void onClick(View view) {
        // Stores the view id itself as the action code, so the switch in onAdFinished matches
        // R.id.card and R.id.add.
        pendingAction = view.getId();
        showAdWithDialog();
    }

    private void showAddPlanDialog() {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请输入计划详情");
        builder.setInputType(1);

        builder.addAction("取消", (qmuiDialog, index) -> qmuiDialog.dismiss());
        builder.addAction("确定", (qmuiDialog, index) -> addPlan(builder, qmuiDialog, index));
        builder.create().show();
    }

    private void addPlan(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int index) {
        String msg = builder.getEditText().getText().toString();

        // Blank or whitespace-only text returns before dismiss and leaves the dialog open for
        // another try. Otherwise the text is saved as typed, untrimmed, with a zero count and no
        // date set, unlike the seeded plans.
        if (msg.trim().isEmpty()) {
            Toast.makeText(context, "输入内容未空", Toast.LENGTH_SHORT).show();
            return;
        } else {
            PlanModel planModel = new PlanModel();
            planModel.setCount(0);
            planModel.setPlanName(msg);
            planModel.save();
        }
        reloadPlans();
        dialog.dismiss();
    }

    @Override
    protected void onAdFinished() {
        super.onAdFinished();
        // The switch runs on the main thread through list1's queue. pendingAction is reset at the
        // end whichever branch ran, so an ad ending without a new tap does nothing.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    switch (pendingAction) {
                        case 1:
                            if (selectedPlan != null) {
                                List<SomethingModel> somethingModels = new ArrayList<>();

                                // Saved before the count query, so whenever getDate() and
                                // getToday() yield the same value the query finds at least this
                                // record and the count is incremented.
                                SomethingModel somethingModel = new SomethingModel();
                                somethingModel.setPlanName(selectedPlan.getPlanName());
                                somethingModel.setDate(DateUtils.getToday());
                                somethingModel.save();
                                somethingModels.add(somethingModel);

                                ContentValues values = new ContentValues();
                                // If this plan has a SomethingModel dated getDate(), the new count
                                // is the count held in selectedPlan plus one (for example 4 becomes
                                // 5); otherwise it becomes 1. The base is the value from the last
                                // reload, not a fresh read.
                                values.put("count", LitePal.where("date=? and planName=?", DateUtils.getDate(), selectedPlan.getPlanName()).
                                        find(SomethingModel.class).size() > 0 ? selectedPlan.getCount() + 1 : 1);
                                LitePal.update(PlanModel.class, values, selectedPlan.getId());

                                reloadPlans();
                            }
                            break;
                        case R.id.add:
                            showAddPlanDialog();
                            break;

                        case R.id.card:
                            // When today is already checked in, only a tip is shown. Otherwise a
                            // ClockModel for today is saved, and refreshClockState re-reads
                            // clockRecord and the total. The label is set to the checked state in
                            // both cases.
                            if (clockRecord!=null){
                                showTip(list1,"今天已打卡");
                            }else {
                                ClockModel clockModel=new ClockModel();
                                clockModel.setDate(DateUtils.getToday());
                                clockModel.save();

                                refreshClockState();
                            }
                            card.setText("已打卡");
                            break;
                        case 2:
                            if (selectedPlan != null) {
                                QMUIDialog.MessageDialogBuilder messageBuilder = new QMUIDialog.MessageDialogBuilder(context);
                                messageBuilder.setTitle("提示信息：");
                                messageBuilder.setMessage("删除后，该计划下的数记录会清空，确定要删除吗？");
                                messageBuilder.addAction("取消", (qmuiDialog, index) -> qmuiDialog.dismiss());
                                // Removes the plan row, then every SomethingModel whose planName
                                // matches, then the adapter item directly instead of reloading.
                                // selectedPlan is read when Delete is tapped, not when the dialog
                                // opens.
                                messageBuilder.addAction(0, "删除", 2, new QMUIDialogAction.ActionListener() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        LitePal.delete(PlanModel.class, selectedPlan.getId());
                                        LitePal.deleteAll(SomethingModel.class, "planName=?", selectedPlan.getPlanName());
                                        planAdapter.remove(selectedPlan);
                                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();

                                        dialog.dismiss();
                                    }
                                });
                                messageBuilder.show();
                            }
                            break;
                    }
                }
                pendingAction=-1;
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateModel(CollectEvent model) {

    }
}
