/*
 * Shows one of two tool lists, chosen by the "type" extra. Type 0 gives a two-column grid of
 * manual entries that open pages in WebActivity; type 1 gives a one-column list of calculators
 * that open calculator screens by position. initData sets the title, builds the list, hooks up the
 * back button and starts the two banner ads through BaseAdActivity.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.exam.self.xfive.R;
import com.exam.self.xfive.adapter.IconAdapter;
import com.exam.self.xfive.adapter.ToolsAdapter;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.decoration.SpaceItemDecoration;
import com.exam.self.xfive.entity.ToolsModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class Main1ItemActivtiy extends BaseAdActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @BindView(R.id.back)
    QMUIAlphaImageButton back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main1_item;
    }

    @Override
    protected void initData() {

        // A missing extra defaults to 0; values other than 0 or 1 leave the title unset and the
        // list without an adapter.
        int type = getIntent().getIntExtra("type", 0);

        if (type == 0) {
            title.setText("电工手册");
        } else if (type == 1) {
            title.setText("计算器");
        }

        setupList(type);

        back.setOnClickListener(this::onBackClick);
        // Both banner containers are handed to BaseAdActivity.showAds.
        showAds(bannerView, bannerView2);

    }

    /**
     * Each branch sets its own layout manager, spacing decoration and adapter. It keeps a typed
     * reference to the adapter so the click handler can fetch ToolsModel items without a cast.
     */
    private void setupList(int type) {
        //type 0 电工手册 1 计算器
        BaseQuickAdapter adapter;
        OnItemClickListener listener;

        if (type == 0) {
            ToolsAdapter toolsAdapter = new ToolsAdapter(ToolsModel.loadTools2());
            adapter = toolsAdapter;
            list.setLayoutManager(new GridLayoutManager(context, 2));
            // Spacing values are given in dp and converted to pixels for the current screen; at a
            // density of 2.0, 12 dp becomes 24 px.
            list.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 12), QMUIDisplayHelper.dp2px(context, 17)));
            list.setAdapter(adapter);
            listener = (mAdapter, view, position) -> onGridItemClick(toolsAdapter, mAdapter, view, position);

        } else if (type == 1) {
            IconAdapter iconAdapter = new IconAdapter(ToolsModel.loadTools3());
            adapter = iconAdapter;
            list.setLayoutManager(new GridLayoutManager(context, 1));
            list.addItemDecoration(new SpaceItemDecoration(1, QMUIDisplayHelper.dp2px(context, 16), QMUIDisplayHelper.dp2px(context, 17)));
            list.setAdapter(adapter);
            listener = (mAdapter, view, position) -> onListItemClick(iconAdapter, mAdapter, view, position);
        } else {
            // Unknown types return before setOnItemClickListener, so no listener is attached.
            return;
        }

        adapter.setOnItemClickListener(listener);
    }

    /**
     * Opens the tapped entry's path in WebActivity, with its title as the page title.
     */
    private void onGridItemClick(ToolsAdapter adapter, BaseQuickAdapter mAdapter, View view, int position) {
        ToolsModel model = adapter.getItem(position);

        WebActivity.Companion.start(context, model.getTitle(), model.getPath());

    }

    private void onListItemClick(IconAdapter adapter, BaseQuickAdapter mAdapter, View view, int position) {
        ToolsModel model = adapter.getItem(position);

        // Positions 0 to 2 all open Calc1Activity and are told apart only by the item's title;
        // positions 3 to 5 each map to their own activity.
        if (position < 3) {
            Calc1Activity.Companion.launch(context, model.getTitle());
        } else {
            Intent intent = null;
            switch (position) {

                case 3:
                    intent = new Intent(context, Calc2Activity.class);
                    break;
                case 4:
                    intent = new Intent(context, Calc3Activity.class);
                    break;
                case 5:
                    intent = new Intent(context, Calc4Activity.class);
                    break;
                // Any position past 5 does nothing, so a seventh or later item from loadTools3
                // opens no screen.
                default:
                    return;
            }

            startActivity(intent);
        }

    }

    private void onBackClick(View v) {
        finish();
    }

}
