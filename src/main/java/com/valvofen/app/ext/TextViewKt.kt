/*
 * Converts dp to pixels and places a drawable on one side of a TextView, with an optional size in
 * dp set first.
 */
package com.valvofen.app.ext

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.valvofen.app.MyApplication

fun dp2px(dp: Float): Int {
    val scale = MyApplication.appContext.resources.displayMetrics.density
    // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 gives 26.75, which becomes
    // 26.
    return (dp * scale + 0.5f).toInt()
}

fun TextView.setDrawable(drawable:Drawable?,width: Float? = null,height: Float? = null,location: Int = 0) {
    // Unless both sizes are given, the drawable keeps its current bounds, and setCompoundDrawables
    // uses those bounds as they are.
    if (drawable != null&&width!=null && height!=null) {
        drawable.setBounds(0, 0, dp2px(width), dp2px(height))
    }

    // Location 0 to 3 picks left, top, right or bottom; any other value throws.
    when(location){
        0->setCompoundDrawables(drawable, null, null, null)
        1->setCompoundDrawables(null, drawable, null,  null)
        2->setCompoundDrawables(null, null,  drawable,null)
        3->setCompoundDrawables(null, null, null,drawable)
        else -> throw NoSuchMethodError()
    }

}
