/*
 * A custom View that draws five copies of one star Path, coloured up to the current rating, with
 * an optional text label under the row. The measured size is one row of starSize squares plus one
 * line of text. onDraw and onTouchEvent share the same left() offset, so a tap maps to the star
 * drawn under it. On release, the tapped star sets the rating, redraws, and notifies the listener
 * only if the rating changed.
 */
package com.cyvofen.client.teenage.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.support.v4.content.ContextCompat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.common.DensityUtil

/**
 * Five stars in a row; a tap on a star rates 1 to 5 and shows that rating's label below the stars.
 */
class StarRatingBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnRatingChangedListener {
        fun onRatingChanged(ratingBar: StarRatingBar, rating: Int)
    }

    /**
     * Side of each star's square in pixels: it sets each star's drawn size, its horizontal step,
     * the row height and the width used to map taps.
     */
    private val starSize = DensityUtil.dpToPx(context, 40f)
    private val star = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var labels: Array<String> = arrayOf()
    private var listener: OnRatingChangedListener? = null

    /** 0 until a star is tapped. */
    var rating = 0
        private set

    init {
        // One star centred in a starSize square: points alternate between the outer and inner radius.
        val outer = starSize * 0.45f
        val inner = outer * 0.4f
        // Ten points 36 degrees apart, starting at -90 degrees, so point 0 is the top tip at
        // (starSize/2, starSize/2 - outer), then alternating inner and outer radius.
        for (i in 0 until 10) {
            val r = if (i % 2 == 0) outer else inner
            val angle = Math.toRadians(i * 36.0 - 90)
            val x = starSize / 2f + (r * Math.cos(angle)).toFloat()
            val y = starSize / 2f + (r * Math.sin(angle)).toFloat()
            if (i == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
        // The same paint draws stars and text; onDraw sets its colour before every draw, so only
        // size and alignment are set once here.
        paint.textSize = DensityUtil.dpToPx(context, 14f).toFloat()
        paint.textAlign = Paint.Align.CENTER
    }

    /** One label per star, from the lowest rating to the highest. */
    fun setLabels(labels: Array<String>) {
        this.labels = labels
        invalidate()
    }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = starSize * STARS + paddingLeft + paddingRight
        // The extra fontSpacing leaves room for the one label line drawn under the stars.
        val height = starSize + paint.fontSpacing.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /**
     * Centres the five stars in the actual width and ignores horizontal padding; with width 260
     * and starSize 40, the row starts at (260 - 200) / 2 = 30.
     */
    private fun left(): Float = (width - starSize * STARS) / 2f

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until STARS) {
            paint.color = ContextCompat.getColor(context, if (i < rating) R.color.C0 else R.color.C5)
            canvas.save()
            canvas.translate(left() + i * starSize, paddingTop.toFloat())
            canvas.drawPath(star, paint)
            canvas.restore()
        }
        // A label shows only when a star is chosen and the labels array reaches that rating; with
        // three labels, a rating of 4 shows no text.
        if (rating in 1..labels.size) {
            paint.color = ContextCompat.getColor(context, R.color.C8)
            // ascent() is negative, so subtracting it puts the baseline one ascent below the stars
            // and the text's top sits just under the row.
            canvas.drawText(labels[rating - 1], width / 2f, paddingTop + starSize - paint.ascent(), paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when disabled lets the touch pass to views underneath.
        if (!isEnabled) {
            return false
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // With left 30 and starSize 40, a release at x = 95 gives (65 / 40).toInt() + 1 = 2;
            // taps beyond either end are clamped to 1 or 5.
            val value = Math.min(STARS, Math.max(1, ((event.x - left()) / starSize).toInt() + 1))
            if (value != rating) {
                rating = value
                invalidate()
                listener?.onRatingChanged(this, value)
            }
            performClick()
        }
        // Consuming every event, ACTION_DOWN included, is what lets this view receive the later
        // ACTION_UP.
        return true
    }

    companion object {
        private const val STARS = 5
    }
}
