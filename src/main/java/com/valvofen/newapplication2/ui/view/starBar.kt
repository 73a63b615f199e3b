/*
 * Each star sits centred in a cell one fifth of the view's width, drawn gold while its index is
 * below rating and grey otherwise. rating cannot be set from outside, so a touch is its only
 * source.
 */
package com.valvofen.newapplication2.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Five stars; a touch on the n-th star sets the rating to n and reports it through ratingChange.
 */
@Suppress("ClassName")
class starBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var ratingChange: ((Float) -> Unit)? = null

    var rating = 0f
        private set

    private val onPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xFF, 0xB3, 0x00) }
    private val offPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.LTGRAY }
    private val star = Path()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // resolveSize keeps an exact height and caps an at-most one. For example, a 500 px width
        // asks for 100 px of height.
        val height = resolveSize(width / STARS, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        val cell = width / STARS.toFloat()
        val radius = min(cell, height.toFloat()) * 0.45f
        for (i in 0 until STARS) {
            buildStar(cell * i + cell / 2, height / 2f, radius)
            canvas.drawPath(star, if (i < rating) onPaint else offPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && width > 0) {
            // Example: x = 250 in a 500 px view gives 2.5, rounded up to 3, so stars 0 to 2 turn
            // gold. Lifts outside the view clamp to 1 or 5.
            rating = ceil(event.x / width * STARS).coerceIn(1f, STARS.toFloat())
            invalidate()
            ratingChange?.invoke(rating)
        }
        return true
    }

    private fun buildStar(cx: Float, cy: Float, radius: Float) {
        star.reset()
        for (point in 0 until 10) {
            // Ten points alternate between the outer radius and 0.45 of it, starting straight up
            // at −π/2 and stepping π/5 each time.
            val r = if (point % 2 == 0) radius else radius * 0.45f
            val angle = Math.PI / 5 * point - Math.PI / 2
            val x = cx + (r * cos(angle)).toFloat()
            val y = cy + (r * sin(angle)).toFloat()
            if (point == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
    }

    private companion object {
        const val STARS = 5
    }
}
