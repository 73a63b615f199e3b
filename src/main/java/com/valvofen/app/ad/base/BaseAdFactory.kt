/*
 * Keeps ad state that all factories share: two process-wide queues of loaded AdInfo, one
 * full-screen and one not, plus a click limit that switches ads off once reached. Subclasses
 * implement load and report through the per-instance listeners. recordClick counts clicks and
 * saves the time and the flag to preferences. resetAdLimit re-enables ads once moringTime is later
 * than that saved time.
 */
package com.valvofen.app.ad.base

import android.util.Log
import com.valvofen.app.ad.listener.FullAdListener
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.entity.AdInfo
import androidx.core.content.edit
import com.valvofen.app.ext.moringTime
import com.valvofen.app.ext.sp
import java.util.concurrent.ConcurrentLinkedQueue

abstract class BaseAdFactory {

    val TAG = "AdLog"
    private var interListener: InterListener? = null
    private var smallListener: SmallListener? = null
    val adLoadStatus = mutableMapOf<String, Boolean>()


    /**
     * Companion members are shared by every subclass and instance, so clicks counted through one
     * factory count toward the limit of all of them.
     */
    companion object {
        //缓存队列
        var fullPool = ConcurrentLinkedQueue<AdInfo>()  //全屏广告池
        var noFullPool = ConcurrentLinkedQueue<AdInfo>()  //非全屏广告池

        var fullListener: FullAdListener? = null
        var adCanShowLoad = sp.getBoolean("AD_CAN_SHOW", true)  //广告是否可展示
        var clickCount = 0  //导航点击记录
        // Starts at 0, and while it stays 0 the check in recordClick always fails, so clicks never
        // switch ads off until setNavLimmit sets a limit.
        var clickLimit = 0     //导航广告展示上限

    }

    fun getInterListener(): InterListener? = interListener

    fun getSmalllListener(): SmallListener? = smallListener

    /**
     * 设置导航广告展示上限
     */
    fun setNavLimmit(limit: Int) {
        clickLimit = limit
    }

    /**
     * 设置全屏广告回调事件
     */
    fun setFullAdListener(l: FullAdListener) {
        fullListener = l
    }

    /**
     * 设置ad load回调事件
     */
    fun setInterListener(l: InterListener) {
        interListener = l
    }

    /**
     * 设置小广告展示的回调事件
     */
    fun setSmallListener(l: SmallListener) {
        smallListener = l
    }

    /**
     * 加载广告
     */
    abstract fun load(vararg ads: String)

    /**
     * 广告展示点击的时候调用
     */
    fun recordClick() {
        // Example with a limit of 3: the third click makes clickCount 3, which equals the limit,
        // so ads are switched off. Later clicks fail this check and leave the count at 3.
        if (clickCount < clickLimit) {
            clickCount++
            Log.d(TAG, "ad click count $clickCount")

            //满足条件
            if (clickCount == clickLimit) {
                adCanShowLoad = false
                //记录时间以及标识
                sp.edit {
                    putLong("AD_CLICK_LAST_TIME", System.currentTimeMillis())
                    putBoolean("AD_CAN_SHOW", adCanShowLoad)
                }
            }
        }
    }

    /**
     * 从广告池中移除ad
     */
    fun removeAdFromPoll(adInfo: AdInfo, isFull: Boolean) {
        if (isFull) {
            fullPool.remove(adInfo)
        } else {
            noFullPool.remove(adInfo)
        }
    }

    /**
     * 清空全屏广告池
     */
    fun removeAll() {
        // Only the full-screen pool is cleared; noFullPool keeps its entries.
        fullPool.clear()
    }

    // ==================================================================== base func
    /**
     * 过了当天则重置展示标识
     */
    fun resetAdLimit() {
        val times = sp.getLong("AD_CLICK_LAST_TIME", 0)
        //比较时间，如果是过了今天的话
        if (moringTime > times) {
            //重置
            // A new day after the limit was reached: the clicks are counted again from zero.
            if (!adCanShowLoad) clickCount = 0
            adCanShowLoad = true
            sp.edit {
                putBoolean("AD_CAN_SHOW", true)
            }
        } else {
            // The saved time is not before moringTime, so the stored flag wins: ads switched off
            // then stay off, and clickCount is kept.
            adCanShowLoad = sp.getBoolean("AD_CAN_SHOW", true)
        }
    }
}
