package com.camera.ai.cute.cooraft.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same spacing between columns and between rows, none on the outer edges. With spanCount 1 it
 * spaces a vertical list. spanCount must match the layout manager's.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    int spanCount;
    int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same width: for 4 columns and 12px, 0|9, 3|6, 6|3, 9|0.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Every row but the first keeps spacing from the row above.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
