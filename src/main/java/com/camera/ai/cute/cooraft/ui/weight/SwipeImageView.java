/*
 * Draws a before/after comparison: the original bitmap fills the view, and the effect bitmap is
 * drawn over it only in a strip on the left whose width is swipePosition times the view width.
 * Each setter stores its value and invalidates, so the change shows on the next draw. Nothing is
 * drawn until both bitmaps are set.
 */
package com.camera.ai.cute.cooraft.ui.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class SwipeImageView extends View {
    private Bitmap originalBitmap;
    private Bitmap effectBitmap;
    private float swipePosition = 0f;
    private Paint paint;

    public SwipeImageView(Context context) {
        super(context);
        init();
    }

    public SwipeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both bitmaps are drawn from the top-left corner at their own pixel size, not scaled to
        // the view.
        if (originalBitmap != null && effectBitmap != null) {
            int width = getWidth();
            int height = getHeight();

            // 绘制原始图片
            canvas.drawBitmap(originalBitmap, 0, 0, paint);

            // 绘制特效图片，根据 swipePosition 决定显示的范围
            canvas.save();
            // swipePosition is a fraction of the width: 0 shows only the original and 1 shows the
            // full effect. At 0.25 on a 400px view, the effect covers x 0..100. The save/restore
            // pair keeps this clip from affecting later drawing.
            canvas.clipRect(0, 0, swipePosition * width, height);
            canvas.drawBitmap(effectBitmap, 0, 0, paint);
            canvas.restore();
        }
    }

    public void setEffectBitmap(Bitmap bitmap) {
        effectBitmap = bitmap;
        invalidate();
    }

    public void setOriginalBitmap(Bitmap bitmap) {
        originalBitmap = bitmap;
        invalidate();
    }

    /**
     * The value is not clamped, so callers are expected to pass 0..1.
     */
    public void setSwipePosition(float position) {
        swipePosition = position;
        invalidate();
    }
}
