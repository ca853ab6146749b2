package com.camera.ai.cute.cooraft.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.camera.ai.cute.cooraft.R;

/**
 * Round progress: a full ring in annulusColor with an arc in loadColor over it, starting at
 * startAngle (degrees, -90 is twelve o'clock) and sweeping clockwise progress percent of the circle.
 * Styled by the AnnulusCustomizeView attributes.
 */
public class CircleProgressBar extends View {
    private int annulusColor;
    private float annulusWidth;
    private int loadColor;
    private float progressWidth;
    private int startAngle;
    private int progress;

    private Paint paint;
    private RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float defaultWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnnulusCustomizeView);
        annulusColor = typedArray.getColor(R.styleable.AnnulusCustomizeView_annulusColor, 0x4DFFFFFF);
        annulusWidth = typedArray.getDimension(R.styleable.AnnulusCustomizeView_annulusWidth, defaultWidth);
        loadColor = typedArray.getColor(R.styleable.AnnulusCustomizeView_loadColor, Color.WHITE);
        progressWidth = typedArray.getDimension(R.styleable.AnnulusCustomizeView_progressWidth, defaultWidth);
        startAngle = typedArray.getInt(R.styleable.AnnulusCustomizeView_startAngle, -90);
        progress = typedArray.getInt(R.styleable.AnnulusCustomizeView_progress, 0);
        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Sets the progress in percent (0-100) and redraws. The second argument is 0 at the only call
     * site and changes nothing.
     */
    public void setProgress(int progress, int x) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The wider stroke must fit inside the view, so the radius leaves half of it at the edge.
        float radius = (Math.min(w, h) - Math.max(annulusWidth, progressWidth)) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;

        paint.setColor(annulusColor);
        paint.setStrokeWidth(annulusWidth);
        canvas.drawCircle(cx, cy, radius, paint);

        if (progress > 0) {
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setColor(loadColor);
            paint.setStrokeWidth(progressWidth);
            canvas.drawArc(oval, startAngle, 360f * progress / 100f, false, paint);
        }
    }
}
