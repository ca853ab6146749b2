/*
 * Draws a before/after comparison: two off-screen RoundImageViews are painted on this view's
 * canvas, and a draggable vertical divider decides where each one shows. The children are never
 * added to a view hierarchy. onMeasure and onLayout size them to match this view, so onDraw can
 * call their draw directly. linePer holds the divider as a fraction of the width; onTouchEvent
 * changes it by dragging, and lineValue turns it into pixels. In drawMode 1 only mImageViewB is
 * shown; any other mode draws the full comparison.
 */
package com.camera.ai.cute.cooraft.ui.weight

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.camera.ai.cute.cooraft.R
import com.camera.ai.cute.cooraft.utils.SizeUtils
import com.william.widget.RoundImageView

class ComparisonImageView : View {


    /**
     * Raw screen X of the last touch, used as the reference point for each move delta.
     */
    var startX = 0f

    /**
     * Divider position as a fraction of the width; dragging keeps it within 0..1.
     */
    var linePer = 0.5f

    var drawMode = 0

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)



    private val imgViewBefore: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_tag_before)
    }

    private val imgViewAfter: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_tag_after)
    }


    private val mDrawableBar: Drawable by lazy{resources.getDrawable(R.drawable.ic_score_bar)}

    private val mDrawableLine: Drawable by lazy{resources.getDrawable(R.drawable.ic_score_line)}

    private val lineHalfWidth: Float by lazy { SizeUtils.dp2px(1.2f).toFloat() }

    private val dp12: Float by lazy { SizeUtils.dp2px(12f).toFloat() }
    private val dp16: Float by lazy { SizeUtils.dp2px(16f).toFloat() }


    /**
     * Side length of the square handle drawn under the divider, 45dp.
     */
    private val dp64: Float by lazy { SizeUtils.dp2px(45f).toFloat() }
    /**
     * Half-width of the touch zone around the divider in which a drag may start, 114dp.
     */
    private val dp74: Float by lazy { SizeUtils.dp2px(114f).toFloat() }
    private val dp68: Int by lazy { SizeUtils.dp2px(68f) }
    private val dp60: Float by lazy { SizeUtils.dp2px(60f).toFloat() }
    private val dp28: Int by lazy { SizeUtils.dp2px(28f) }

    // Horizontal position of the divider in pixels
    private val lineValue: Int
        get() = (width * linePer).toInt()

    val mImageViewA: RoundImageView by lazy { RoundImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    } }

    val mImageViewB: RoundImageView by lazy { RoundImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_XY
    } }


    val lineView: View by lazy {
        View(context).apply {
            // fully transparent white
            setBackgroundColor(0x00FFFFFF)
        }
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawMode == 1){
            mImageViewB?.draw(canvas)
            return
        }
        // mImageViewB is drawn unclipped, so it shows wherever mImageViewA is clipped away, which
        // is left of the divider.
        mImageViewB?.draw(canvas)

       canvas.save()


        // Places the before tag 28dp from the left and 16dp from the top, sized 68x28dp.
        canvas.translate(dp16 + dp12.toInt(), dp16)
        imgViewBefore?.setBounds(0, 0, dp68, dp28)
        imgViewBefore?.draw(canvas)
        canvas.restore()

        canvas.save()
        // With width 1000 and linePer 0.5, the clip spans 500..1000, so mImageViewA covers only
        // the right half.
        canvas.clipRect(lineValue, 0, width, height)
        mImageViewA?.draw(canvas)

        // The after tag is drawn while that clip is still active, so it is hidden once the divider
        // moves past it.
        canvas.translate(width - dp60 - dp16 - dp12.toInt(), dp16)
        imgViewAfter?.setBounds(0, 0, dp60.toInt(), dp28)
        imgViewAfter?.draw(canvas)
        canvas.restore()


        canvas.save()
        // Centres the handle on the divider, 16dp above the bottom edge.
        canvas.translate(lineValue - dp64 / 2, height - dp64 - dp16)
        mDrawableBar.setBounds(0, 0, dp64.toInt(), dp64.toInt())
        mDrawableBar.draw(canvas)
        canvas.restore()

        canvas.save()
        // The line drawable is stretched over the whole view but clipped to a strip about 2.4dp
        // wide around the divider.
        canvas.clipRect((lineValue - lineHalfWidth).toInt(), 0, (lineValue + lineHalfWidth).toInt(), height)
        mDrawableLine.setBounds(0, 0, width, height)
        mDrawableLine.draw(canvas)
        canvas.restore()


        canvas.save()
        canvas.restore()

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives each child the same bounds as this view so that their drawing fills the canvas.
        mImageViewA?.layout(left, top, right, bottom)
        mImageViewB?.layout(left, top, right, bottom)
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mImageViewA?.measure(widthMeasureSpec, heightMeasureSpec)
        mImageViewB?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false outside the zone means this gesture gets no further move events.
                startX = event.rawX
                // Only start dragging when the touch lands near the divider
                return event.x > lineValue - dp74 && event.x < lineValue + dp74
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.rawX
                val moveX = x - startX
                // The new fraction comes from the pixel delta, e.g. width 1000, linePer 0.5 and a
                // 50px move give (500 + 50) / 1000 = 0.55.
                linePer = (width * linePer + moveX) / width

                if (linePer < 0f) {
                    linePer = 0f
                } else if (linePer >= 1f) {
                    linePer = 1f
                }

                // Resetting the reference makes each move apply only the distance travelled since
                // the previous event.
                startX = x
                invalidate()
            }
        }

        // Moves and all other actions after an accepted down are consumed.
        return true
    }

    fun setCompareMode(mode: Int) {
        // Skips the redraw when the mode is unchanged; postInvalidate can also be called off the
        // UI thread.
        if (drawMode == mode) return
        drawMode = mode
        postInvalidate()
    }

}
