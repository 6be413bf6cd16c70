package com.exam.self.xfive.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Applies the bundled font only when built through the three-argument constructor; the other two
 * constructors keep the default typeface.
 */
public class TypeTextView extends AppCompatTextView {
    public TypeTextView(Context context) {
        super(context);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The font file is loaded from assets again for every instance, and a missing file makes
        // the constructor throw.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/方正粗圆.ttf");
        setTypeface(typeface);
    }
}
