/*
 * Static helper that rolls a canvas back to a given save count.
 */
package canvas

import android.graphics.Canvas

object CanvasRestore {
    @JvmStatic
    fun restoreCanvas(startMarker: Int, canvas: Canvas, saveCount: Int, endMarker: Int) {
        canvas.restoreToCount(saveCount)
    }
}
