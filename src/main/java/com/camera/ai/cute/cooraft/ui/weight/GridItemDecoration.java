package com.camera.ai.cute.cooraft.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing between cells only: hSpace between columns and vSpace between rows, none on the
 * outer edges. Each column gives up the same width, so all columns stay equally wide. spanCount
 * must match the GridLayoutManager's.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    int hSpace;
    int vSpace;
    int spanCount;

    public GridItemDecoration(int hSpace, int vSpace, int spanCount) {
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // For 3 columns and 12px: 0|8, 4|4, 8|0, so every gap adds up to 12.
        outRect.left = column * hSpace / spanCount;
        outRect.right = hSpace - (column + 1) * hSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = vSpace;
        }
    }
}
