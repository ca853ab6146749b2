/*
 * Spaces RecyclerView items: each item gets topBottom above and below it. The horizontal spacing
 * is split so the first and last items get the full leftRight at the list edges, while
 * neighbouring items each add half of it to the gap they share.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int leftRight;
    int topBottom;
    int halfLeftRight;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        // Integer division: an odd value such as 15 gives 7, so inner gaps become 14 while the
        // edges stay 15.
        this.halfLeftRight = leftRight / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent == null) {
            return;
        }
        int i = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        // Views with no adapter position (negative), or an empty adapter, keep the offsets left by
        // super.
        if (i < 0 || itemCount == 0) {
            return;
        }
        outRect.top = topBottom;
        outRect.bottom = topBottom;
        // A single item gets full spacing on both sides. For 3 items with leftRight 16, item 0
        // gets 16/8, item 1 gets 8/8 and item 2 gets 8/16, which gives 16 at both edges and 16
        // between items.
        if (1 == itemCount) {
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else if (i == 0) {
            outRect.left = leftRight;
            outRect.right = halfLeftRight;
        } else if (itemCount == i + 1) {
            outRect.left = halfLeftRight;
            outRect.right = leftRight;
        } else {
            outRect.left = halfLeftRight;
            outRect.right = halfLeftRight;
        }
    }
}
