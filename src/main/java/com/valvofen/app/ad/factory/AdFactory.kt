/*
 * Keeps two in-memory ad pools filled and hands pooled ads to display listeners: fullPool holds
 * interstitial and app-open ads, and noFullPool holds banner and native ones. init must run first,
 * because load and getAdFromPool read adConfigMap and request nothing while it is null. load and
 * loadImpl start at most one request per place. Each loader callback clears adLoadStatus, stamps
 * the ad with its load hour and adds it to a pool, taking it straight back out when a show was
 * requested. getAdFromPool hands over a matching or substitute ad, or null; after handing over an
 * ad it calls checkAdPool, which drops ads loaded in an earlier hour and reloads missing places,
 * while startFlag and adSpeedFlag record which startup places have finished or been skipped.
 */
package com.valvofen.app.ad.factory

import android.text.format.DateUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.valvofen.app.ad.base.BaseAdFactory
import com.valvofen.app.ad.listener.AdClickListener
import com.valvofen.app.ad.listener.AdListener
import com.valvofen.app.ad.sub.BannerAd
import com.valvofen.app.ad.sub.IntAd
import com.valvofen.app.ad.sub.NavAd
import com.valvofen.app.ad.sub.OpenAd
import com.valvofen.app.entity.Ad
import com.valvofen.app.entity.AdInfo
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd

object AdFactory : BaseAdFactory() {
    /**
     * Posted true via postValue, which LiveData allows off the main thread, whenever a tracked
     * startup place loads, fails or is skipped. It holds no value until the first post.
     */
    var adSpeedFlag = MutableLiveData<Boolean>()
    /**
     * Holds the markers "finish", "native" and "start". Every add is guarded by contains(), so
     * each marker appears at most once.
     */
    var startFlag = mutableListOf<String>()//记录请求到的广告位
    /**
     * Gets one entry each time load finds "finish" or "start" disabled. Once it holds two or more,
     * the place being processed is marked. Entries are not deduplicated, so repeated calls for the
     * same disabled place also count.
     */
    var fullFlag = mutableListOf<String>()//记录全屏广告
    /**
     * Maps place name to its config. It is null until init, and while it is null no place is
     * requested.
     */
    var adConfigMap: Map<String, Ad>? = null
    /**
     * Set only in getAdFromPool, for a small place that is already loading. It is cleared when the
     * next banner or native load for that place succeeds and is shown.
     */
    private var adRequestRecord = mutableMapOf<String, Boolean>()//广告位加载中时是否有展示请求的记录,false表示没有记录，true表示有记录
    /**
     * Replaces the whole config map. Ads already in either pool stay there.
     */
    fun init(map: Map<String, Ad>, limitClickCount: Int) {
        adConfigMap = map
        setNavLimmit(limitClickCount)
        resetAdLimit()
    }

    private fun createBannerAd(
        index: Int,
        unitList: List<AdInfo>,
        isShow: Boolean,
        place: String,
        adInfo: AdInfo
    ) {
        // Each load builds a new BannerAd whose callback captures this adInfo, so every later
        // callback updates that same AdInfo object.
        BannerAd().apply {
            adCallBack = object : AdListener {
                // Used only so onAdShow can log the loaded object's hash. It stays null if the
                // load never succeeds.
                var loadedAd: Any? = null
                override fun onAdLoadFail(error: AdError) {
                    Log.d(
                        TAG,
                        "$place Banner load fail index:${index} code:${error.code} message:${error.message} value:${adInfo.value}  adId:${adInfo.adId}"
                    )
                    // Clearing the loading flag lets a later load or getAdFromPool request this
                    // place again. A banner failure sets no startup marker.
                    adLoadStatus[place] = false
                }

                override fun onAdLoadSuccess(ad: Any) {
                    adInfo.setAdObj(ad)
                    loadedAd = ad
                    // Whole hours since the epoch, compared by checkAdPool.
                    adInfo.time = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS
                    noFullPool.add(adInfo)
                    adLoadStatus[place] = false
                    Log.d(
                        TAG,
                        "$place Banner load success adId:${adInfo.adId} smallPoolSize:${noFullPool.size} hash_code:${ad.hashCode()}"
                    )
                    // Shows the ad at once if the load came from getAdFromPool (isShow) or if a
                    // show was requested while the place was loading. The ad is removed from the
                    // pool so it cannot be shown twice, the pending request is cleared, and
                    // checkAdPool refills.
                    if (isShow || adRequestRecord[place] == true) {
                        getSmalllListener()?.showSmall(adInfo)
                        noFullPool.remove(adInfo)
                        adRequestRecord[place] = false
                        checkAdPool()
                    }
                }

                override fun onAdShow() {
                    Log.d(TAG, "${adInfo.place} 横幅展示 smallPoolSize:${noFullPool.size} hash_code:${loadedAd?.hashCode() ?: 0}")
                }

                override fun onAdClose() {
                }
            }
        }.loadAd(adInfo.adId)
    }

    private fun createIntAd(
        place: String,
        adInfo: AdInfo,
    ) {
        IntAd().apply {
            adCallBack = object : AdListener {

                override fun onAdLoadFail(error: AdError) {
                    Log.d(
                        TAG,
                        "$place IntAd load fail code:${error.code} message:${error.message} adId:${adInfo.adId} fullPoll-size:${fullPool.size}"
                    )
                    adLoadStatus[place] = false
                    // Failure also marks "finish" and posts true, so the marker is set whether or
                    // not an interstitial arrived.
                    if (!startFlag.contains("finish")) {
                        startFlag.add("finish")
                    }
                    adSpeedFlag.postValue(true)
                }

                override fun onAdLoadSuccess(ad: Any) {
                    adInfo.setAdObj(ad)
                    adInfo.time = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS
                    // Interstitials always go to fullPool and are never shown from this callback;
                    // createIntAd is not given isShow.
                    fullPool.add(adInfo)
                    Log.d(
                        TAG,
                        "$place IntAd load success adId:${adInfo.adId} fullPoll-size:${fullPool.size} hash_code:${ad.hashCode()}"
                    )
                    adLoadStatus[place] = false
                    if (!startFlag.contains("finish")) {
                        startFlag.add("finish")
                    }
                    adSpeedFlag.postValue(true)
                }

                override fun onAdClose() {
                    Log.d(TAG, "inter close, 该广告绑定的广告位是: $place hash_code:${adInfo.adObj?.hashCode() ?: 0}")
                    // Close and show are forwarded to the shared fullListener, if one is set.
                    BaseAdFactory.fullListener?.onClose()
                }

                override fun onAdShow() {
                    Log.d(TAG, "inter show, 该广告绑定的广告位是: $place")
                    BaseAdFactory.fullListener?.onShow()
                }
            }

            adClickListener = object : AdClickListener {
                override fun onAdClick() {
                    Log.d(TAG, "int onclick")
                }
            }
        }.loadAd(adInfo.adId)
    }

    private fun createNavAd(
        index: Int,
        unitList: List<AdInfo>,
        isShow: Boolean,
        place: String,
        adInfo: AdInfo,
    ) {
        NavAd().apply {
            adCallBack = object : AdListener {
                override fun onAdLoadFail(error: AdError) {
                    Log.d(
                        TAG,
                        "$place load Fail code:${error.code} msg:${error.message}  smallPoolSize:${noFullPool.size}"
                    )
                    adLoadStatus[place] = false
                    if (!startFlag.contains("native")) {
                        startFlag.add("native")
                    }
                    adSpeedFlag.postValue(true)
                }

                override fun onAdLoadSuccess(ad: Any) {
                    adLoadStatus[place] = false
                    adInfo.setAdObj(ad)
                    adInfo.time = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS
                    noFullPool.add(adInfo)
                    Log.d(
                        TAG,
                        "$place load Success smallPoolSize:${noFullPool.size} hash_code:${ad.hashCode()}"
                    )
                    // Uses the same immediate-show rule as banners.
                    if (isShow || adRequestRecord[place] == true) {
                        getSmalllListener()?.showSmall(adInfo)
                        noFullPool.remove(adInfo)
                        adRequestRecord[place] = false
                        checkAdPool()
                    }
                    // A unit whose own place is "report" returns here without setting "native" or
                    // posting. The show step above still runs for it.
                    if (adInfo.place == "report") {
                        return
                    }
                    if (!startFlag.contains("native")) {
                        startFlag.add("native")
                    }
                    adSpeedFlag.postValue(true)
                }

                override fun onAdShow() {
                    Log.d(
                        TAG,
                        "${adInfo.place}  原生展示 smallPoolSize:${noFullPool.size}  hash_code:${
                            adInfo.adObj?.hashCode() ?: 0
                        }"
                    )
                }

                override fun onAdClose() {
                }
            }

            adClickListener = object : AdClickListener {
                override fun onAdClick() {
                    // Each native ad click calls recordClick.
                    AdFactory.recordClick()

                }
            }
        }.loadAd(adInfo.adId)

    }

    private fun createOpenAd(
        place: String,
        adInfo: AdInfo
    ) {
        OpenAd().apply {
            adCallBack = object : AdListener {
                // Unlike success, a failure leaves "start" unmarked and posts nothing.
                override fun onAdLoadFail(error: AdError) {
                    adLoadStatus[place] = false
                    Log.d(
                        TAG,
                        "$place OpenAd load fail code:${error.code} message:${error.message} adId:${adInfo.adId} fullPoll-size:${fullPool.size}"
                    )
                }

                override fun onAdLoadSuccess(ad: Any) {
                    adInfo.setAdObj(ad)
                    adInfo.time = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS
                    fullPool.add(adInfo)
                    Log.d(
                        TAG,
                        "$place OpenAd load success adId:${adInfo.adId} fullPoll-size:${fullPool.size} hash_code:${ad.hashCode()}"
                    )
                    adLoadStatus[place] = false
                    if (!startFlag.contains("start")) {
                        startFlag.add("start")
                    }
                    adSpeedFlag.postValue(true)
                }

                override fun onAdClose() {
                    Log.d(TAG, "OpenAd close, 该广告绑定的广告位是: $place")
                    BaseAdFactory.fullListener?.onClose()
                }

                // Unlike interstitials, an app-open show is only logged and is not forwarded to
                // fullListener.
                override fun onAdShow() {
                    Log.d(
                        TAG,
                        "OpenAd Show, 该广告绑定的广告位是: $place hash_code:${adInfo.adObj?.hashCode() ?: 0}"
                    )
                }
            }
        }.loadAd(adInfo.adId)
    }

    /**
     * 此方法用于加载广告位中指定下标的广告
     * @param index unitList中要加载的广告下标
     * @param unitList 该广告位的广告列表
     * @param isShow 区分是否加载并展示，true表示加载完并展示，false表示加入内存
     */
    private fun loadImpl(
        index: Int,
        unitList: List<AdInfo>,
        isShow: Boolean,
        place: String,
    ) {
        // Every caller passes index 0, so this returns only when unitList is empty.
        if (index >= unitList.size) {
            return
        }

        // When adCanShowLoad is false, native and report loads are skipped. They still mark
        // "native" and post true, so the marker is set as if the load had ended.
        if (place == "native" || place == "report") {
            if (!adCanShowLoad) {
                Log.d(TAG, "原生广告达到限制 不load")
                if (!startFlag.contains("native")) {
                    startFlag.add("native")
                }
                adSpeedFlag.postValue(true)
                return
            }
        }
        // Only one request runs per place at a time. A second call returns here; getAdFromPool
        // records its show request in adRequestRecord first.
        if (adLoadStatus[place] == true) {
            Log.d(TAG, "loadImpl 广告位:$place 正在loading  fullPool:${fullPool.size} noFullPool:${noFullPool.size}")
            return
        }

        // Set before the loader starts. Only the loader callbacks set it back to false.
        adLoadStatus[place] = true
        val adInfo = unitList[index]
        Log.d(TAG, "------------------load $place value:${adInfo.value} adId:${adInfo.adId}-----------------")
        // Dispatch is by the unit's type, not by its place, so a place's config decides which ad
        // kind it loads.
        when (adInfo.type) {
            "ban" -> {
                createBannerAd(index, unitList, isShow, place, adInfo)
            }

            "int" -> {
                createIntAd(place, adInfo)
            }

            "nav" -> {
                createNavAd(index, unitList, isShow, place, adInfo)
            }

            "start" -> {
                createOpenAd(place, adInfo)
            }
        }
    }


    /**
     * 检查并从server获取广告
     */
    fun checkAdPool(): Boolean {
        try {
            Log.d(TAG, "-------------------------- 检查广告池 --------------------------")
            //移除缓存超过一小时的广告
            val currentHour = System.currentTimeMillis() / DateUtils.HOUR_IN_MILLIS
            // Whole hour numbers are compared, so an ad goes at the first hour boundary after
            // loading. For example, an ad stamped hour 480000 is dropped from hour 480001 on, even
            // if it is only minutes old.
            noFullPool.forEach { adInfo ->
                if (currentHour - adInfo.time >= 1) {
                    noFullPool.remove(adInfo)
                }
            }
            fullPool.forEach { adInfo ->
                if (currentHour - adInfo.time >= 1) {
                    fullPool.remove(adInfo)
                }
            }
            // Becomes true when at least one pooled small ad belongs to "native".
            var smallLoadStatus = false

            noFullPool.forEach {
                if (it.place == "native") {
                    smallLoadStatus = true
                    return@forEach
                }
            }
            // Requests every small place plus "finish". load skips places whose pool already holds
            // one, and loadImpl skips places already loading. "start" is not refilled here.
            load("native", "finish", "banner", "report")
            // Equals smallLoadStatus && fullPool not empty. For example, a pooled native ad with
            // an empty fullPool gives false. Any exception during the check also returns false.
            return !(!smallLoadStatus || fullPool.isEmpty())
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }


    }

    /**
     * 从池子中拿广告
     * @param place 广告位
     */
    fun getAdFromPool(place: String) {
        //当池子中没有合适的广告时进行请求
        var isLoad = true
        // Places outside the when keep both flags true. They take the full-screen request path and
        // return after InterLoadFinish(null).
        var isLoadFullAd = true

        when (place) {
            "banner", "native","report" -> {
                // Small places load only when no pooled ad has this exact place. A substitute
                // native ad used later does not prevent this request.
                isLoad = !noFullPool.any { it.place == place }
                isLoadFullAd = false
            }

            "finish" -> {
                isLoad = !fullPool.any { it.place == place }
                isLoadFullAd = true
            }

            "start" -> {
                isLoadFullAd = true
                // "start" loads only when fullPool is empty. Otherwise any pooled full-screen ad,
                // whatever its place, may serve it.
                isLoad = fullPool.isEmpty()
            }
        }
        if (isLoad) {
            // A small place that is already loading gets a pending-show record, so its in-flight
            // load shows on success. Full-screen places get no such record.
            if (adLoadStatus[place] == true && !isLoadFullAd) {
                adRequestRecord[place] = true
            }
            //判断是否已经开启广告请求
            adConfigMap?.let {
                val adTab = it[place]
                if (adTab != null && adTab.enable) {
                    // With isShow true, a banner or native ad loaded by this call is shown from
                    // its callback instead of being kept.
                    loadImpl(0, adTab.unitList, true, place)
                } else {
                    Log.d(TAG, "广告位:$place 后台设置关着不请求")
                }
            }
            // Full-screen requests do not wait for the load. The listener gets null now, and the
            // loaded ad lands in fullPool for a later call.
            if (isLoadFullAd) {
                getInterListener()?.InterLoadFinish(null)
                return
            }
        }

        //当池子中有合适的广告时
        if (isLoadFullAd) {//全屏广告需要按照value顺序查找广告
            // Reached only with a non-empty fullPool, since both full-screen branches require one,
            // so last() has an element. Sorting highest value first makes last() the lowest value.
            val newFullList = fullPool.sortedByDescending { it.value }

            val minValue = newFullList.last().value
            //检查当前广告位是否有直接对应的广告。
            var samePlaceAd: AdInfo? = null
            // If several pooled entries have this place, the last one wins.
            fullPool.forEach { adInfo ->
                if (adInfo.place == place) {
                    samePlaceAd = adInfo
                }
            }
            //当有直接对应右广告时
            if (samePlaceAd != null) {
                getInterListener()?.InterLoadFinish(samePlaceAd)
                fullPool.remove(samePlaceAd)
                checkAdPool()
                return
            }

            val candidates = mutableListOf<AdInfo>()

            //当找不到直接对应的广告，判断是否有能替换的高底价广告
            newFullList.forEach { adInfo ->
                if (adInfo.value >= minValue) {
                    candidates.add(adInfo)
                }
            }

            // Because minValue is the lowest value, every ad qualifies, so candidates is
            // newFullList in descending order. Only its first entry is examined before return.
            candidates.forEach {
                //进一步判断
                val obj = it.adObj
                // For "start", an interstitial is handed over only when its mediation adapter
                // class name contains the checked text, ignoring case. Otherwise the listener gets
                // null and the ad stays pooled.
                if (obj is InterstitialAd && place == "start") {
                    val isFacebook = obj.responseInfo.mediationAdapterClassName!!.contains(
                        "facebook",
                        true
                    )
                    if (isFacebook) {
                        getInterListener()?.InterLoadFinish(it)
                        fullPool.remove(it)
                    } else {
                        getInterListener()?.InterLoadFinish(null)
                    }
                } else if (obj is AppOpenAd) {
                    // An app-open ad is handed over for any place.
                    getInterListener()?.InterLoadFinish(it)
                    fullPool.remove(it)
                }
                checkAdPool()
                return
            }
            //当底价策略和该终端同一个广告位的广告都没有，按广告位配置顺序显示value最高的
            adConfigMap?.toList()?.forEach { pair ->
                val keyPlace = pair.first
                // The order of adConfigMap decides which place is tried first. Within a place,
                // newFullList yields the highest value first.
                newFullList.forEach { adInfo ->
                    if (adInfo.place == keyPlace) {
                        getInterListener()?.InterLoadFinish(adInfo)
                        fullPool.remove(adInfo)
                        checkAdPool()
                        return
                    }

                }
            }
            // Nothing matched, so the listener gets null and no refill is started here.
            getInterListener()?.InterLoadFinish(null)

        } else {
            var samePlaceSmallAd: AdInfo? = null
            // As with full-screen ads, the last matching entry wins.
            noFullPool.forEach {
                if (it.place == place) {
                    samePlaceSmallAd = it
                }
            }
            //先判断同位有没有小广告
            if (samePlaceSmallAd != null) {//有同位广告
                noFullPool.remove(samePlaceSmallAd)
                getSmalllListener()?.showSmall(samePlaceSmallAd)
                checkAdPool()
            } else {//没有同位广告
                var substituteAd: AdInfo? = null
                for (adInfo in noFullPool) {
                    // Only "report" and "native" accept a substitute, and only an ad of type
                    // "nav". The first such entry in pool order is taken, whatever its place.
                    if (adInfo.type == "nav" && (place == "report" || place == "native")) {
                        substituteAd = adInfo
                        break
                    }
                }
                substituteAd?.let {
                    noFullPool.remove(it)
                    getSmalllListener()?.showSmall(it)
                    checkAdPool()
                    return
                }

                //没有可替换的广告
                getSmalllListener()?.showSmall(null)
                // The refill runs even when nothing was shown.
                checkAdPool()
            }
        }

    }

    override fun load(vararg ads: String) {
        // return@forEach moves on to the next key, so a place whose pool already holds an ad for
        // it gets no request.
        ads.forEach { key ->

            when (key) {
                "banner", "native", "report" -> {
                    for (adInfo in noFullPool) {
                        if (adInfo.place == key) {
                            return@forEach
                        }

                    }
                }

                "finish", "start" -> {
                    for (adInfo in fullPool) {
                        if (adInfo.place == key) {
                            return@forEach
                        }
                    }
                }
            }
            adConfigMap?.let {
                val adTab = it[key]
                if (adTab != null && adTab.enable) {
                    // With isShow false, loaded ads go to the pool. A pending adRequestRecord can
                    // still make a banner or native load show at once.
                    loadImpl(0, adTab.unitList, false, key)
                } else {
                    Log.d(TAG, "广告位:$key 后台设置关着不请求")
                    // A disabled place still sets its startup marker, since no load callback will
                    // do it.
                    when (key) {
                        "finish" -> {
                            if (!startFlag.contains("finish")) {
                                // For example, with "finish" disabled, the first call makes
                                // fullFlag size 1 and does nothing more. A second call, which
                                // checkAdPool makes on each run, reaches size 2 and marks
                                // "finish". If a disabled "start" was counted first, one call is
                                // enough.
                                fullFlag.add("2")
                                if (fullFlag.size >= 2) {
                                    startFlag.add("finish")
                                    adSpeedFlag.postValue(true)
                                }
                            }
                        }

                        "native" -> {
                            if (!startFlag.contains("native")) {
                                // A disabled native place marks "native" and posts at once, with
                                // no counting.
                                startFlag.add("native")
                            }
                            adSpeedFlag.postValue(true)
                        }

                        "start" -> {
                            if (!startFlag.contains("start")) {
                                // Shares the fullFlag counter with "finish", so entries from
                                // either disabled place count toward marking this one.
                                fullFlag.add("3")
                                if (fullFlag.size >= 2) {
                                    startFlag.add("start")
                                    adSpeedFlag.postValue(true)
                                }
                            }
                        }
                    }
                }
            }
        }
    }


}
