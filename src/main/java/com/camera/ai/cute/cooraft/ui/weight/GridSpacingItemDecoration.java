package com.camera.ai.cute.cooraft.ui.weight;

/**
 * The same spacing between columns and between rows, none on the outer edges. With spanCount 1 it
 * spaces a vertical list. spanCount must match the layout manager's.
 */
public class GridSpacingItemDecoration extends GridItemDecoration {
    public GridSpacingItemDecoration(int spanCount, int spacing) {
        super(spacing, spacing, spanCount);
    }
}
