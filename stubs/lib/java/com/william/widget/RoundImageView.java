/*
 * Stand-in for com.william.widget.RoundImageView, an ImageView library published only on JitPack,
 * which no registry this build uses serves. Written from the app's own uses: the layouts' bindings,
 * ImageLoad, ShareAdapter, ComparisonImageView and TaskResultFragment's
 * setRadiusAndBorder(int, int, int, boolean). Only those members exist.
 */
package com.william.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that draws its image clipped to rounded corners (or to a circle) and strokes a border
 * of the given width and color along the clipped edge. Sizes are in pixels. Until
 * setRadiusAndBorder is called it draws like a plain ImageView.
 */
public class RoundImageView extends AppCompatImageView {
    private int radius;
    private int borderWidth;
    private int borderColor;
    private boolean circle;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * @param radius      corner radius in pixels; ignored when circle is true
     * @param borderWidth border stroke width in pixels, 0 for none
     * @param borderColor border color (ARGB)
     * @param circle      clip to the largest centred circle instead of a rounded rectangle
     */
    public void setRadiusAndBorder(int radius, int borderWidth, int borderColor, boolean circle) {
        this.radius = radius;
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.circle = circle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (radius <= 0 && borderWidth <= 0 && !circle) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float half = borderWidth / 2f;
        clipPath.reset();
        if (circle) {
            clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            bounds.set(0, 0, w, h);
            clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
        int saved = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(saved);

        if (borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width to keep the
            // whole border inside the clipped shape.
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            if (circle) {
                canvas.drawCircle(w / 2f, h / 2f, Math.max(0f, Math.min(w, h) / 2f - half), borderPaint);
            } else {
                bounds.set(half, half, w - half, h - half);
                float r = Math.max(0f, radius - half);
                canvas.drawRoundRect(bounds, r, r, borderPaint);
            }
        }
    }
}
