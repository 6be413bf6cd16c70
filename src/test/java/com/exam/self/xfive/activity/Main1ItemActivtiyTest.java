/*
 * Checks the list screen in two modes, picked by the "type" extra. Type 0 shows a manual whose
 * rows open bundled asset pages in WebActivity. Type 1 shows six calculator rows that open the
 * matching calculator screens.
 */
package com.exam.self.xfive.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.exam.self.xfive.AppCase;
import com.exam.self.xfive.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;

public class Main1ItemActivtiyTest extends AppCase {
    static Main1ItemActivtiy open(int type) {
        return Robolectric.buildActivity(Main1ItemActivtiy.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * Delegates to the AppCase row helper on the screen's list RecyclerView.
     */
    static View row(Main1ItemActivtiy a, int i) {
        return row((RecyclerView) a.findViewById(R.id.list), i);
    }

    @Test
    public void eachManualRowOpensItsBundledPage() throws Exception {
        Main1ItemActivtiy a = open(0);
        assertEquals("电工手册", ((TextView) a.findViewById(R.id.title)).getText().toString());
        Set<String> urls = new HashSet<>();
        for (int i = 0; i < 10; i++) {
            View row = row(a, i);
            row.performClick();
            // The intent carries the row's own title as "Title" and the page location as "Url".
            Intent web = next(a);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(((TextView) row.findViewById(R.id.title)).getText().toString(), web.getStringExtra("Title"));
            String url = web.getStringExtra("Url");
            assertTrue(url, url.startsWith("file:///android_asset/electrician_manual/"));
            a.getAssets().open(url.substring("file:///android_asset/".length())).close();
            urls.add(url);
            // Lets pending work settle before the next row is clicked.
            idle();
        }
        // Ten distinct URLs show that no two rows share a page.
        assertEquals(10, urls.size());
    }

    @Test
    public void eachCalculatorRowOpensItsCalculator() {
        Main1ItemActivtiy a = open(1);
        assertEquals("计算器", ((TextView) a.findViewById(R.id.title)).getText().toString());
        Class<?>[] screens = {Calc1Activity.class, Calc1Activity.class, Calc1Activity.class,
                Calc2Activity.class, Calc3Activity.class, Calc4Activity.class};
        // The last three calculators get no "Type" extra, and getStringExtra returns null for an
        // absent extra, so null is what the test expects there.
        String[] types = {"电压计算", "电流计算", "功率计算", null, null, null};
        assertEquals(6, ((RecyclerView) a.findViewById(R.id.list)).getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            row(a, i).performClick();
            Intent calc = next(a);
            assertEquals(screens[i].getName(), calc.getComponent().getClassName());
            assertEquals(types[i], calc.getStringExtra("Type"));
            idle();
        }
    }
}
