/*
 * Custom dislike dialog for the ad SDK. The constructor flattens the ad's filter words into one
 * list. The inner FilterAdapter shows that list, one centred black TextView per word, in the
 * layout's TTDislikeListView. A tap dismisses the dialog and passes the chosen word to the
 * FilterSelectListener, if one is set.
 */
package com.exam.self.xfive.base;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.exam.self.xfive.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
    final DislikeInfo dislikeInfo;
    /**
     * Flattened once in the constructor; FilterAdapter reads this list, and it is empty rather
     * than null when the ad gives no words.
     */
    final List<FilterWord> filterWords;
    final PersonalizationPrompt personalizationPrompt;
    private FilterSelectListener listener;

    public interface DismissCallback {}

    public DislikeDialog(Context context, DislikeInfo info) {
        super(context);
        this.dislikeInfo = info;
        filterWords = flattenWords(info.getFilterWords());
        personalizationPrompt = info.getPersonalizationPrompt();
    }

    // Words with second-level options are replaced by those options, giving one flat list
    private List<FilterWord> flattenWords(List<FilterWord> words) {
        List<FilterWord> curr = new ArrayList<>();

        // A null list yields an empty result, and the recursion flattens nested options at any
        // depth: [W1, W2 with options O1 and O2] becomes [W1, O1, O2].
        if (words != null) {
            for (FilterWord word : words) {
                if (word.hasSecondOptions()) {
                    List<FilterWord> options = flattenWords(word.getOptions());
                    curr.addAll(options);
                } else {
                    curr.add(word);
                }
            }
        }

        return curr;
    }


    @Override
    public int[] getTTDislikeListViewIds() {
        // Gives the base class the id of the dislike list view inside dlg_dislike_custom.
        return new int[]{R.id.lv_dislike_custom};
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    class FilterAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            return filterWords == null ? null : filterWords.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            FilterWord word = (FilterWord) getItem(i);
            // A new TextView is created for each call and the recycled view is not reused; the
            // 40px padding sets the tap height of each entry.
            TextView tv = new TextView(getContext());
            tv.setPadding(40, 40, 40, 40);
            tv.setTextColor(Color.BLACK);
            tv.setGravity(Gravity.CENTER);
            tv.setText(word.getName());
            return tv;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTDislikeListView lv_dislike_custom = findViewById(R.id.lv_dislike_custom);
        lv_dislike_custom.setAdapter(new FilterAdapter());
        lv_dislike_custom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The dialog is dismissed before the listener runs, so it closes even if no
                    // listener is set.
                    dismiss();
                    if (listener != null) {
                        FilterWord word = null;
                        // If the lookup throws, the listener still fires, with a null word.
                        try {
                            word = (FilterWord) adapterView.getAdapter().getItem(i);
                        } catch (Throwable e) {}
                        listener.onSelect(word);
                    }
            }
        });
    }

    public void setListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    public interface FilterSelectListener {
        void onSelect(FilterWord w);
    }

    public void setDismissCallback(DismissCallback callback) {
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }


}
