/*
 * Base activity that inflates a ViewBinding through the inflate function passed to the constructor
 * and sets it as the content view. It then locks the screen to portrait, applies ImmersionBar dark
 * status-bar styling, and registers itself with ActivityCollector. onDestroy clears activity and
 * removes the WeakReference created in onCreate. Subclasses can use binding only after
 * super.onCreate has returned.
 */
package com.valvofen.app.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater

import com.gyf.immersionbar.ImmersionBar

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import java.lang.ref.WeakReference

abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {

    lateinit var binding: VB
    val TAG: String = this.javaClass.simpleName

    var activity: Activity? = null
    /**
     * This field holds the exact reference object that was pushed, because
     * ActivityCollector.removeTask matches by identity and would not find a new WeakReference.
     */
    private var activityWR: WeakReference<Activity>? = null

    //对ToolBar进行设置，你也可以选择自己做，或者直接在xml里设置
    private fun setUpActionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)

        // Portrait is requested after setContentView, once per creation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setUpActionBar()
        activity = this
        activityWR = WeakReference(activity)
        ActivityCollector.pushTask(activityWR)
    }

    override fun onDestroy() {
        super.onDestroy()
        activity = null
        ActivityCollector.removeTask(activityWR)
    }
}
