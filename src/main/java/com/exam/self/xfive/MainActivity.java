/*
 * Swaps the page in the container when a tab is tapped and starts other screens from the entries
 * row. Each view is tied to its target only by its child index in the layout: tab child i shows
 * TABS entry i, and entry child i is routed by the index ranges in openEntry. The layout's child
 * counts must therefore stay in step with TABS and those ranges.
 */
package com.exam.self.xfive;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.exam.self.xfive.activity.ExamActivity;
import com.exam.self.xfive.activity.Main1ItemActivtiy;
import com.exam.self.xfive.activity.SearchActivity;
import com.exam.self.xfive.activity.VideoActivity;
import com.exam.self.xfive.core.BaseActivity;
import com.exam.self.xfive.fragment.ArticleFrament;
import com.exam.self.xfive.fragment.ClockFragment;
import com.exam.self.xfive.fragment.Main1Fragment;
import com.exam.self.xfive.fragment.SettingFragment;
import com.exam.self.xfive.fragment.Tab3Fragment;
import com.exam.self.xfive.fragment.VideoFrament;
import com.exam.self.xfive.fragment.WrongFragment;

import java.util.Arrays;
import java.util.List;

/**
 * Hosts the seven fragments (one per bottom tab) and the row of entries to the other screens.
 */
public class MainActivity extends BaseActivity {

    /**
     * Entry i is the page that tab child i shows. replace() is given the class, so every tab tap
     * builds a new fragment instance rather than reusing the previous one.
     */
    private static final List<Class<? extends Fragment>> TABS = Arrays.asList(Main1Fragment.class,
            Tab3Fragment.class, WrongFragment.class, ClockFragment.class, ArticleFrament.class,
            VideoFrament.class, SettingFragment.class);
    // 章节练习、随机练习、模拟考试、每日一练、我的收藏
    private static final int[] EXAM_TYPES = {2, 3, 5, 6, 8};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Fills the container before any listener exists, so the screen never starts with an empty
        // page.
        showTab(0);
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Copied into an effectively final local because the lambda cannot capture the loop
            // variable, which keeps changing.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showTab(index));
        }
        ViewGroup entries = findViewById(R.id.entries);
        for (int i = 0; i < entries.getChildCount(); i++) {
            int index = i;
            entries.getChildAt(i).setOnClickListener(v -> openEntry(index));
        }
    }

    /**
     * Only one page is attached at a time. commit() is asynchronous and takes effect when the main
     * looper runs, which is why the tests idle after each click.
     */
    private void showTab(int index) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, TABS.get(index), null).commit();
    }

    /**
     * Routes by range. Index 0 opens search; 1 to 5 open ExamActivity with EXAM_TYPES[index - 1];
     * 6 and 7 open Main1ItemActivtiy with type index - 6; 8 and up open VideoActivity with type
     * index - 8. For example, index 3 gives exam type 5 and index 10 gives video type 2.
     */
    private void openEntry(int index) {
        if (index == 0) {
            startActivity(new Intent(this, SearchActivity.class));
        } else if (index <= 5) {
            ExamActivity.Companion.startWithType(this, EXAM_TYPES[index - 1]);
        } else if (index <= 7) {
            // 0 电工手册 1 计算器
            startActivity(new Intent(this, Main1ItemActivtiy.class).putExtra("type", index - 6));
        } else {
            // 0 精选 1 热门 2 最新 3 基本课程
            startActivity(new Intent(this, VideoActivity.class).putExtra("type", index - 8));
        }
    }
}
