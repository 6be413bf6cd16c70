/*
 * Gives every cell the same total side gap. Column c gets left c*h/n and right h-(c+1)*h/n, so the
 * two sides that meet between neighbours add up to h. Only rows after the first get a top gap.
 */
package com.exam.self.xfive.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between grid items: horizontalSpace between columns, verticalSpace between rows.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with 3 spans and h = 30: column 0 gets 0 and 20, column 1 gets 10 and 10, column
        // 2 gets 20 and 0.
        outRect.left = column * horizontalSpace / spanCount;
        outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
        // Positions below spanCount belong to the first row, which has no top gap.
        if (position >= spanCount) {
            outRect.top = verticalSpace;
        }
    }
}
