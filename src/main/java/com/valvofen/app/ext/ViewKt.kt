/*
 * Small UI helpers built on the application context: screen width, drawable lookup, toasts, click
 * throttling and lazy view binding for fragments.
 */
package com.valvofen.app.ext

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.valvofen.app.MyApplication

@Suppress("DEPRECATION")
val screenWidth = MyApplication.appContext.resources.displayMetrics.widthPixels

fun getDrawable(resId:Int): Drawable? = ContextCompat.getDrawable(MyApplication.appContext, resId)
/**
 * Stored as a view tag, so each view keeps its own last-click time; a missing tag reads as 0, so
 * the first click always passes.
 */
var <T : View> T.lastClickTime: Long
    set(value) = setTag(1910298048, value)
    get() = (getTag(1910298048) as? Long) ?: 0

fun <T : View> T.setSingleClick(time: Long = 1000, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Checkable views skip the throttle, so every toggle runs the block; other views need
            // more than time milliseconds since the last accepted click.
            if (currentTime - lastClickTime > time || this@setSingleClick is Checkable) {
                lastClickTime = currentTime
                block(this@setSingleClick)
            }
        }
    })
}
fun <T: CharSequence>T.showToast(duration: Int = Toast.LENGTH_SHORT) =Toast.makeText(
    MyApplication.appContext,
    this,
    duration
).show()

fun <T : ViewBinding> Fragment.viewBinding(factory: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        factory(layoutInflater)
    }
