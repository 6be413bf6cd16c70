/*
 * Checks the article tab of the main screen. Two lists, of 3 and 27 articles, open their items.
 * Clicking one opens ArticleDetailActivity, which loads the article's HTML with images set to full
 * width and with style attributes, links and reply-read markup removed.
 */
package com.exam.self.xfive.fragment;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.MainActivity;
import com.exam.self.xfive.R;
import com.exam.self.xfive.activity.ArticleDetailActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class ArticleFramentTest extends AppCase {
    @Test
    public void listsTheArticlesAndOpensOneCleaned() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Index 4 selects the article tab's page.
        View page = tab(main, 4);
        RecyclerView list1 = page.findViewById(R.id.list1), list2 = page.findViewById(R.id.list2);
        assertEquals(3, list1.getAdapter().getItemCount());
        assertEquals(27, list2.getAdapter().getItemCount());
        assertTrue(texts(row(list1, 2)).contains("成人高考取消函授！真能和普通本科地位相同吗？"));
        assertTrue(texts(row(list2, 26)).contains("报名成人高考本科哪些专业好考？"));
        row(list2, 0).performClick();
        idle();
        // A row of the second list passes its text file path in the filePath extra.
        assertEquals("a1/t4.txt", next(main).getStringExtra("filePath"));

        row(list1, 0).performClick();
        idle();
        // The intent from the first list is replayed to build the detail screen itself.
        Intent intent = next(main);
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        assertEquals("成人高考具体流程攻略！", ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTitleView().getText().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // The HTML is loaded only once the article is read, hence the wait.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        String html = web.getLastLoadDataWithBaseURL().data;
        // The image keeps its source but is forced to 100% width and auto height.
        assertTrue(html, html.contains("src=\"https://img.example.com/a1/t1.jpg\" width=\"100%\" height=\"auto\""));
        assertTrue(html.contains("当地教育考试院公告"));
        // The body text stays while style attributes, links and reply-read markup are all gone.
        assertFalse(html, html.contains("style=") || html.contains("href") || html.contains("reply-read"));
    }
}
