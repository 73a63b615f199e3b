/*
 * Frame layout that clips its children to a rounded rectangle. On each draw, the children are
 * rendered into an offscreen bitmap. An alpha mask, opaque only in the four corners outside the
 * rounded rectangle, is drawn over that bitmap with maskPaint's CLEAR mode to cut the corners
 * away. The result is then copied onto the real canvas. The mask is cached in maskBitmap and
 * rebuilt only when the view size changes.
 */
package com.valvofen.app.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout

class RoundedCornerLayout : FrameLayout {

  private var cornerRadius: Float = 0f
  private var paint: Paint? = null
  private lateinit var maskPaint: Paint
  private var maskBitmap: Bitmap? = null

  constructor(context: Context) : super(context) {
    inint(context, null, 0)
  }

  /**
   * Radius in dp; inint converts it to pixels into cornerRadius, so at a display density of 2.0
   * the value 10 becomes 20px.
   */
  private var CORNER_RADIUS = 10f
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inint(context, attrs, 0)

  }
  private fun createMask(width: Int, height: Int): Bitmap {
    val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    val canvas = Canvas(mask)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    paint.color = Color.WHITE
    canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)

    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    canvas.drawRoundRect(
      RectF(
        0F,
        0F,
        width.toFloat(),
        height.toFloat()
      ),
      cornerRadius,
      cornerRadius,
      paint
    )

    return mask
  }

  private fun inint(context: Context, attributeSet: AttributeSet?, defStyle: Int) {
    CORNER_RADIUS = 10f
    cornerRadius = TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      CORNER_RADIUS,
      context.resources.displayMetrics
    )
    paint = Paint(Paint.ANTI_ALIAS_FLAG)
    maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    // A ViewGroup is flagged not to draw by default, which skips draw(), so without this the
    // override below would never clip anything.
    setWillNotDraw(false)
  }


  constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
    context,
    attributeSet,
    defStyle
  ) {
    inint(context, attributeSet, 0)
  }

  override fun draw(canvas: Canvas) {
    val heightInPx = height
    val widthInPx = width
    // Bitmap.createBitmap rejects zero dimensions, so a view that has not been laid out yet draws
    // nothing at all.
    if (widthInPx == 0 || heightInPx == 0) {
      return
    }

    // layer has the same size as this view
    val layer = Bitmap.createBitmap(widthInPx, heightInPx, Bitmap.Config.ARGB_8888)
    val layerCanvas = Canvas(layer)

    // draw children view
    super.draw(layerCanvas)

    // mask
    if (maskBitmap?.width != widthInPx || maskBitmap?.height != heightInPx) {
      // Built at the first non-zero size, then reused until the size changes.
      maskBitmap = createMask(widthInPx, heightInPx)
    }
    // Not null here, because while maskBitmap is null its width compares as null, which never
    // equals the nonzero width, so the mask was just built.
    layerCanvas.drawBitmap(maskBitmap!!, 0f, 0f, maskPaint)

    // out layer
    canvas.drawBitmap(layer, 0f, 0f, paint)

  }
}
