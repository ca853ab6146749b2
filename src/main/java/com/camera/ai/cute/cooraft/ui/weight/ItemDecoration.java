package com.camera.ai.cute.cooraft.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Half of space on every side of each item, so neighbours in any direction end up space apart
 * (and the outer edges half of it). Works for staggered grids, whose column is not known from the
 * position.
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    int space;
    int halfSpace;

    public ItemDecoration(int space) {
        this.space = space;
        // Integer division rounds odd values down, so 7 gives 3.
        this.halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = halfSpace;
        outRect.right = halfSpace;
        outRect.top = halfSpace;
        outRect.bottom = halfSpace;
    }
}
