/*
 * onDraw draws the picture into a layer the size of the view, masks that layer with a rectangle
 * whose corners are 6 dp, and then restores the canvas. The radius is converted to pixels once,
 * from the display metrics.
 */
package com.valvofen.app.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import app.graphics.XferPaint
import canvas.CanvasRestore

/**
 * An image view whose picture is drawn with rounded corners: the image is drawn into a layer,
 * and a rounded rectangle painted with DST_IN keeps only what lies inside it.
 */
class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
    private val maskPaint = XferPaint(Paint.ANTI_ALIAS_FLAG, PorterDuff.Mode.DST_IN)
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        // The layer keeps DST_IN acting only on this view's own pixels, not on whatever the canvas
        // already holds underneath.
        val saveCount = canvas.saveLayer(bounds, null)
        super.onDraw(canvas)
        // DST_IN keeps the image only where the mask is opaque, so the corners outside the rounded
        // rectangle turn transparent.
        canvas.drawRoundRect(bounds, radius, radius, maskPaint)
        CanvasRestore.restoreCanvas(0, canvas, saveCount, 0)
    }
}
