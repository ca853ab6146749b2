package com.camera.ai.cute.cooraft.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing for a horizontal list: space before the first item and after every item, so the edges
 * and the gaps are all equal; other goes above and below each item.
 */
public class ESpaceItemDecoration extends RecyclerView.ItemDecoration {
    int space;
    int other;

    public ESpaceItemDecoration(int space, int other) {
        this.space = space;
        this.other = other;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position (-1) keep the zero offsets set by super.
        if (position < 0) {
            return;
        }
        if (position == 0) {
            outRect.left = space;
        }
        outRect.right = space;
        outRect.top = other;
        outRect.bottom = other;
    }
}
