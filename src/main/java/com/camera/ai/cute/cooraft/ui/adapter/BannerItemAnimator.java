/*
 * Animates only the appearance and disappearance of RecyclerView items. An appearing item slides
 * in from the left, a disappearing one slides out to the right, each over 3.5 seconds. Add,
 * remove, move and change return false, so RecyclerView applies those changes without animating
 * them. Animations start at once on the item view rather than being queued for
 * runPendingAnimations.
 */
package com.camera.ai.cute.cooraft.ui.adapter;

import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class BannerItemAnimator extends SimpleItemAnimator {
    /**
     * Slide time in milliseconds, so 3500 is 3.5 seconds per item.
     */
    private long duration = 3500;

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        // 初始状态：View 完全在屏幕左侧之外
        View itemView = viewHolder.itemView;
        // A translation of minus the view's width puts it fully outside its slot on the left. A
        // 1000 px wide item starts at -1000.
        itemView.setTranslationX(-itemView.getWidth());

        // 动画：View 从左侧滑到正常位置
        viewHolder.itemView.animate()
                .translationX(0)
                .setDuration(duration)
                .withEndAction(() -> dispatchAnimationFinished(viewHolder))
                .start();
        Log.i("-----Banner","-----animateAppearance------");
        return true; // 表示需要执行动画
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        return false;
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo) {
        // 动画：View 从正常位置滑到右侧之外
        viewHolder.itemView.animate()
                .translationX(viewHolder.itemView.getWidth())
                .setDuration(duration)
                .withEndAction(() -> dispatchAnimationFinished(viewHolder))
                .start();
        Log.i("-----Banner","-----animateDisappearance------");
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // Returning false means no animation was scheduled, and the item jumps straight to its new
        // position.
        return false;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        return false;
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder viewHolder) {

    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        return false;
    }

    @Override
    public void runPendingAnimations() {

    }
}
