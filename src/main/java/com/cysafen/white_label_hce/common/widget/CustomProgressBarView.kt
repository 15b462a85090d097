/*
 * Draws a rounded progress bar along the bottom of the view, with a filled part, a dot at its end
 * and an optional label drawable showing the percentage. updateProgress turns a step count out of
 * maxProgress into a percentage in progress, either at once or animated. onDraw derives every
 * shape from progress, width, height and progressHeight. Colours and sizes are read once from the
 * ProgressScreenBar styleable at construction, and progress is wrapped into a Bundle when the view
 * saves its state.
 */
package com.cysafen.white_label_hce.common.widget

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.cysafen.white_label_hce.R
import kotlin.math.max
import kotlin.math.min

class CustomProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {

    private val progressPaint = Paint()
    /**
     * Percentage from 0 to 100 that onDraw reads; updateProgress normally sets it.
     */
    var progress = 0.0f
    /**
     * Target of the last updateProgress call, used as the start value of the next animation.
     */
    private var lastProgress = 0.0f
    /**
     * Number of steps that maps to 100 percent; it is 4 when the attribute is absent.
     */
    var maxProgress: Int
    private var indicatorDrawable: Drawable?
    private var indicatorTextColor: Int
    private var indicatorTextSize: Float
    private var remainingColor: Int
    private var completedColor: Int
    private var positionDotColor: Int
    private var progressHeight: Int
    private var labelVisible: Boolean

    init {
        progressPaint.style = Paint.Style.FILL
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ProgressScreenBar, 0, 0)
        indicatorDrawable = typedArray.getDrawable(R.styleable.ProgressScreenBar_indicatorDrawable)
        indicatorTextColor =
            typedArray.getColor(R.styleable.ProgressScreenBar_indicatorTextColor, Color.WHITE)
        indicatorTextSize =
            typedArray.getDimension(R.styleable.ProgressScreenBar_indicatorTextSize, 16f)
        remainingColor = typedArray.getColor(
            R.styleable.ProgressScreenBar_remainingColor,
            Color.parseColor("#FFE8E8E8")
        )
        completedColor = typedArray.getColor(
            R.styleable.ProgressScreenBar_completedColor,
            ContextCompat.getColor(context, R.color.progress_bar_completed)
        )
        positionDotColor = typedArray.getColor(
            R.styleable.ProgressScreenBar_positionDotColor,
            ContextCompat.getColor(context, R.color.progress_bar_completed)
        )
        progressHeight =
            typedArray.getDimensionPixelSize(R.styleable.ProgressScreenBar_progressHeight, 16)
        maxProgress = typedArray.getInt(R.styleable.ProgressScreenBar_maxProgress, 4)
        labelVisible = typedArray.getBoolean(R.styleable.ProgressScreenBar_labelVisible, false)
        // Recycling returns the TypedArray to the pool, so every attribute must be read before
        // this line.
        typedArray.recycle()
    }

    /**
     * Wraps the progress and the parent's state in one Bundle under the keys "progress" and
     * "superState".
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putFloat("progress", progress)
        bundle.putParcelable("superState", super.onSaveInstanceState())
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var tempState = state
        // Only a Bundle is unwrapped; any other state goes to the parent unchanged, and progress
        // is then applied without animation.
        if (tempState is Bundle) {
            updateProgress(tempState.getInt("progress"), false)
            tempState = tempState.getParcelable("superState")
        }
        super.onRestoreInstanceState(tempState)
    }

    override fun onDraw(canvas: Canvas) {
        // Draw the remaining progress bar
        val top = height - progressHeight
        // centerY serves as both corner radii of the background bar, which makes its ends
        // half-circles.
        val centerY = progressHeight / 2
        // Example: progressHeight 16 gives a padding of 1, an inner bar height of 14, a dot radius
        // of 6 and a corner radius of 7.
        val progressPadding = progressHeight / 10

        // The filled part is at least one inner bar height wide, so at 0 percent it still shows as
        // a round cap. With width 400 and progress 50 it is max(200 - 1, 14) = 199.
        val completedWidth = Math.max(
            ((width * progress) / 100).toInt() - progressPadding,
            progressHeight - progressPadding * 2
        )

        // Centre of the filled part's right cap, where the dot is drawn; 199 - 7 = 192 in the
        // example.
        val leftRound = completedWidth - (progressHeight - progressPadding * 2) / 2

        val radius = ((progressHeight - progressPadding * 2) - progressPadding * 2) / 2

        val completedTop = top + progressPadding
        val completedBottom = height - progressPadding
        val completedRadius = (progressHeight - progressPadding * 2) / 2

        // Calculate position indicator
        val position = (progressHeight * 2.8 / 0.8).toInt()
        // position is the label width, 16 * 2.8 / 0.8 = 56, so half of it, 28, centres the label
        // on a point.
        val centerOnIndicator = position / 2
        val maxLeftCoordinate = width - centerOnIndicator
        val minLeftCoordinate = centerOnIndicator
        // Keeps the label centre inside the view: with width 400 it is held within 28..372, so 192
        // stays 192 and the label's left edge becomes 164.
        val leftClip = min(maxLeftCoordinate, max(leftRound, minLeftCoordinate))

        val left = leftClip - centerOnIndicator
        // Label height, 16 * 2.8 = 44.8 truncated to 44; the drawable spans rows 0 to 44 and the
        // text baseline sits at 22.
        val labelWidth = (progressHeight * 2.8).toInt()
        drawBarShape(
            canvas,
            0f,
            top.toFloat(),
            width.toFloat(),
            height.toFloat(),
            centerY.toFloat(),
            centerY.toFloat(),
            remainingColor
        )

        // Draw the completed progress bar
        drawBarShape(
            canvas,
            progressPadding.toFloat(),
            completedTop.toFloat(),
            completedWidth.toFloat(),
            completedBottom.toFloat(),
            completedRadius.toFloat(),
            completedRadius.toFloat(),
            completedColor
        )

        // Draw the position indicator
        drawIndicatorShape(
            canvas,
            leftRound.toFloat(),
            (height - progressPadding * 2 - radius).toFloat(),
            radius.toFloat(),
            positionDotColor
        )
        if (labelVisible) {
            indicatorDrawable?.setBounds(left, 0, left + position, labelWidth)
            indicatorDrawable?.draw(canvas)
            // "%.0f" rounds to a whole number in the default locale, e.g. 49.6 prints as 50; any
            // formatting exception shows "X" instead.
            val progressText = try {
                String.format("%.0f", progress)
            } catch (e: Exception) {
                "X"
            }

            drawText(
                canvas,
                progressText,
                leftClip.toFloat(),
                (labelWidth / 2).toFloat(),
                indicatorTextColor,
                indicatorTextSize,
                Paint.Align.CENTER,
                Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC)
            )
        }
    }

    /**
     * Fills a rounded rectangle in the given colour using a fresh Paint on every call.
     */
    private fun drawBarShape(
        canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float,
        rx: Float, ry: Float, fillColor: Int
    ) {
        val colorPaint = Paint().apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        canvas.drawRoundRect(left, top, right, bottom, rx, ry, colorPaint)
    }

    /**
     * left and top are the circle's centre, not a corner of its bounds.
     */
    private fun drawIndicatorShape(
        canvas: Canvas, left: Float, top: Float,
        radius: Float,
        fillColor: Int
    ) {
        val colorPaint = Paint().apply {
            style = Paint.Style.FILL
            color = fillColor
        }
        canvas.drawCircle(left, top, radius, colorPaint)
    }

    /**
     * left is placed according to textAlign (centred here), and top is the text baseline, not the
     * top of the glyphs.
     */
    private fun drawText(
        canvas: Canvas, text: String, left: Float, top: Float,
        fillColor: Int,
        textSize: Float,
        textAlign: Paint.Align,
        textTypeface: Typeface
    ) {
        val colorPaint = Paint().apply {
            style = Paint.Style.FILL
            color = fillColor
            isAntiAlias = true
            this.textSize = textSize
            this.textAlign = textAlign
            this.typeface = textTypeface
        }
        canvas.drawText(text, left, top, colorPaint)
    }

    companion object {
        /**
         * Property name that ties the PropertyValuesHolder to getAnimatedValue in updateProgress.
         */
        const val PERCENTAGE_VALUE_HOLDER = "percentage"
    }

    /**
     * Maps a step to a percentage as step / maxProgress * 100, e.g. 2 of 4 gives 50. A ratio at or
     * below zero, as from a negative step, gives 0.
     */
    fun updateProgress(step: Int, animate: Boolean = false) {
        val formatStep = try {
            if (step.toFloat() / maxProgress <= 0.0f) {
                0.0f
            } else if (step.toFloat() / maxProgress >= 100f) {
                100f
            } else {
                (step.toFloat() / maxProgress) * 100
            }
        } catch (e: ArithmeticException) {
            0.0f
        }
        // An animated update runs for 700 ms, decelerating from lastProgress to the new value and
        // redrawing on every frame. Without animation the value is set at once, and postInvalidate
        // lets the call come from any thread.
        if (animate) {
            val animation: PropertyValuesHolder =
                PropertyValuesHolder.ofFloat(PERCENTAGE_VALUE_HOLDER, lastProgress, formatStep)
            val animator = ValueAnimator()
            animator.setValues(animation)
            val duration: Long = 700
            animator.duration = duration
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { valueAnimator ->
                progress = valueAnimator.getAnimatedValue(PERCENTAGE_VALUE_HOLDER) as Float
                invalidate()
            }
            animator.start()
        } else {
            progress = formatStep
            postInvalidate()
        }
        // This is set at once, not when the animation ends, so a call made during an animation
        // starts from this target rather than from the value on screen.
        lastProgress = formatStep
    }
}
