/*
 * Searches exam questions by title. The search button reads the trimmed keyword and runs
 * ExamDao.searchExamsByTitle on a new thread. Back on the UI thread, it opens ExamActivity with
 * the keyword when anything matched, or shows a tip otherwise. The screen also shows two banner
 * ads through BaseAdActivity.
 */
package com.exam.self.xfive.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.exam.self.xfive.R;
import com.exam.self.xfive.base.BaseAdActivity;
import com.exam.self.xfive.data.ExamDao;

import java.util.ArrayList;

public class SearchActivity extends BaseAdActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    @BindView(R.id.input)
    EditText input;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_serch;
    }

    @Override
    protected void initData() {
        showAds(bannerView, bannerView2);

    }

    @OnClick
    public void onClick(View view) {
        // Dispatches by view id; ids other than back and search are ignored.
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.search) {
            searchQuestions();
        }
    }

    private void searchQuestions() {

        String keyword = input.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showTip(input, "请输入想要查找的题目");
            return;
        }

        showLoading("正在搜索");

        // The database query runs off the main thread, and its result comes back through
        // runOnUiThread, where the views may be touched.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList list = ExamDao.searchExamsByTitle(keyword);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list != null && !list.isEmpty()) {
                            // Only the keyword and the constant 9 are passed on; the list itself
                            // just decides whether to open the screen.
                            ExamActivity.Companion.start(context, 9, keyword);
                        } else {
                            showTip(input, "没有找到要查询的内容");
                        }
                        // Hiding the loading indicator is the last step on both the found and
                        // not-found paths.
                        hideLoading();
                    }
                });
            }
        }).start();
    }
}
