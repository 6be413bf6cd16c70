package com.exam.self.xfive.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Applies the bundled font when built from a layout or through the three-argument constructor;
 * the one-argument constructor keeps the default typeface.
 */
public class TypeTextView extends AppCompatTextView {
    public TypeTextView(Context context) {
        super(context);
    }

    public TypeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TypeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The font file is loaded from assets again for every instance, and a missing file makes
        // the constructor throw.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/方正粗圆.ttf");
        setTypeface(typeface);
    }
}
