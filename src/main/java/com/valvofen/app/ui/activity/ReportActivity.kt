/*
 * Shows a report screen after a VPN session, with live speeds, the current server, a rating bar
 * and two action cards that lead to the speed test and optimize screens. Each navigation click
 * stores a target in type, then goToShowFunAd asks AdFactory for a "finish" interstitial.
 * InterLoadFinish either calls goToAct at once when no ad came back, or shows the interstitial,
 * and onClose later calls goToAct. A native ad from the "report" pool is requested in onResume and
 * placed by showSmall. onShow clears canShowNav so that the resume following an interstitial skips
 * one native ad request.
 */
package com.valvofen.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.databinding.ReportBinding

import com.dorrelor.vpncore.base.VPN
import com.dorrelor.vpncore.util.TrafficMonitor
import com.valvofen.app.AppStatuListener
import com.valvofen.app.MyApplication
import com.valvofen.app.R
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.AdMaskListener
import com.valvofen.app.ad.listener.FullAdListener
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.ad.sub.NavAd
import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.ext.toBrows
import com.valvofen.app.ext.toEmail
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.fragment.HomeFragment
import com.valvofen.app.ui.vm.MainViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportActivity:BaseBindingActivity<ReportBinding>(ReportBinding::inflate), InterListener,
    FullAdListener, SmallListener {
    /**
     * Marker that back navigation stores in type; goToAct compares type against it to choose
     * finishing over opening another screen.
     */
    private val TOHOME="TOHME"
    /**
     * Snapshot of AppStatuListener.isBackground taken in onStart; when true, onResume skips the
     * native ad request.
     */
    private var isBackground=false
    private var type:String?=null
    /**
     * Cleared by onShow and set back to true at the end of each onResume, so it suppresses exactly
     * one native ad request.
     */
    private var canShowNav=true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initInfoBar()
        initStartBar()
        initView()
        // Cycles the label every 300 ms: i=0 gives one dot, 1 two, 2 three, 3 one again; the loop
        // ends only when lifecycleScope is cancelled.
        lifecycleScope.launch {
            var i=0
            while (true){
                when(i%3){
                    0->{
                        binding.loading.text="Ads Loading."
                    }
                    1->{
                        binding.loading.text="Ads Loading.."
                    }
                    2->{
                        binding.loading.text="Ads Loading..."
                    }
                }
                i++
                delay(300)
            }

        }

    }

    override fun onStart() {
        super.onStart()
        isBackground=AppStatuListener.isBackground
        // Sets HomeFragment's shared flag back to true each time this screen starts.
        HomeFragment.canShowNav=true
    }



    override fun onResume() {
        super.onResume()
        // Requests a native ad only when the app was not in the background at start and no
        // interstitial has just been shown.
        if(!isBackground&&canShowNav){
            AdFactory.setSmallListener(this)
            AdFactory.getAdFromPool("report")
        }
        canShowNav=true
    }

    private fun initInfoBar(){
        // Connected shows live speeds plus the server, a failed connect shows "Fail", and any
        // other state shows "Disconnect" but still fills in the server when one is known.
        if(MainViewModel.vpnStatue.value==VPN.VPNState.CONNECTED){
            // These observers are tied to this activity's lifecycle, so they stop when it is
            // destroyed.
            MainViewModel.speedUpLiveData.observe(this){
                binding.upload.text=TrafficMonitor.formatSpeed(it,true,resources)
            }
            MainViewModel.speedDownLiveData.observe(this){
                binding.download.text=TrafficMonitor.formatSpeed(it,true,resources)
            }
            val current =VpsManager.homeServer.value
            if(current!=null) {
                binding.server.text=current.longCountry
                binding.ipAddress.text=current.hostIp
            }

        }else if(MainViewModel.vpnStatue.value== VPN.VPNState.CONNECT_FAIL){
            binding.upload.text="Fail"
            binding.download.text="Fail"
        }else{
            binding.upload.text="Disconnect"
            binding.download.text="Disconnect"
            val current =VpsManager.homeServer.value
            if(current!=null) {
                binding.server.text=current.longCountry
                binding.ipAddress.text=current.hostIp
            }
        }

    }
    private fun initStartBar(){
        binding.apply {
            includeStart.ratingBar.ratingChange={
                rating->
                includeStart.imageView.visibility= View.GONE
                if(rating<=4.0f){
                    toEmail(this@ReportActivity,"support@mail.example")
                }else{
                    toBrows(this@ReportActivity)
                }
            }
        }

    }
    private fun initView(){
        // A true "flag" extra hides the rating card, server text and dividers, and feeds simulated
        // speeds instead.
        if(intent.getBooleanExtra("flag",false)){
            binding.includeStart.container.visibility=View.INVISIBLE
            binding.server.visibility=View.INVISIBLE
            binding.text3.visibility=View.INVISIBLE
            binding.optimize.divider.visibility=View.INVISIBLE
            binding.speed.divider.visibility=View.INVISIBLE
            // Feed rising random speed values into the live data
            lifecycleScope.launch {
                // Each draw comes from the current range, then the range moves up: 8M..9M, then
                // 9M..14M, then 14M..19M, so every sample is at least the one before it. Upload is
                // posted as half of download. There are five samples, each posted after a
                // one-second delay.
                var start=8000000
                var end=9000000
                for(i in 1..5){
                    val randomSpeed=(start..end).random().toLong()
                    start=end
                    end+=5000000
                    delay(1000)
                    MainViewModel.speedDownLiveData.postValue(randomSpeed)
                    MainViewModel.speedUpLiveData.postValue(randomSpeed/2)
                }

            }
        }
        binding.apply{
            includeAction.apply {
                tvTitle.text=getString(R.string.feedbackconnect)
                ivBack.setOnClickListener {
                    type=TOHOME
                    // When ConfigManager.extra is off, back closes the screen directly without an
                    // ad.
                    if(ConfigManager.extra){
                        goToShowFunAd()
                    }else{
                        finish()
                    }

                }
                ivBack.visibility=View.VISIBLE
                rightIv.visibility=View.INVISIBLE
            }
            optimize.apply {
                icon.setImageResource(R.mipmap.i_vedio)
                title.setText(R.string.optimize_better)
                btn.setText(R.string.optimize)
                btn.setOnClickListener {
                    type="TYPE_OPTIMIZE"
                    goToShowFunAd()
                }
            }
            speed.apply {
                icon.setImageResource(R.mipmap.i_test)
                title.setText(R.string.test_yout_network)
                btn.setText(R.string.speedtest)
                btn.setOnClickListener {
                    type="TYPE_SPEED"
                    goToShowFunAd()
                }
            }

        }
    }
    private fun goToShowFunAd(){
        // The listener must be set before the pool request so that the result reaches
        // InterLoadFinish on this activity.
        AdFactory.setInterListener(this)
        AdFactory.getAdFromPool("finish")
    }

    private fun goToAct(){
        // A null type, meaning no click has happened yet, matches no branch and does nothing.
        if(type==TOHOME){
            finish()
        }else if(type=="TYPE_SPEED"){
            startActivity(Intent(this@ReportActivity,SpeedActivity::class.java))
        } else if(type=="TYPE_OPTIMIZE"){
            startActivity(Intent(this@ReportActivity,OptimizeActivity::class.java))
        }
    }

    override fun onBackPressed() {
        type=TOHOME
        if(ConfigManager.extra) {
            goToShowFunAd()
        }else{
            finish()
        }
    }

    /**
     * A null adInfo means there is no ad, so navigation continues at once. Otherwise this activity
     * becomes the full-ad listener so that onClose can continue navigation.
     */
    override fun InterLoadFinish(adInfo: AdInfo?) {
        lifecycleScope.launch() {
            if(adInfo==null){
                goToAct()
            }else{
                val ad=adInfo.adObj
                AdFactory.setFullAdListener(this@ReportActivity)
                ad.let {
                    when(ad){
                        is InterstitialAd->{
                            // When adremindPage is on, the mask is shown for
                            // AdMaskListener.adMaskTime before the interstitial appears.
                            if(ConfigManager.adremindPage){
                            showAdMask()
                            delay(AdMaskListener.adMaskTime)}
                            Log.d("AdTAG","插页信息?:${ad.responseInfo}")
                            ad.show(this@ReportActivity)
                        }
                    }
                }
                // The mask is hidden one second after the show call.
                delay(1000)
                hideAdMask()
            }
        }
    }

    fun showAdMask(){
        binding.adMask.visibility= View.VISIBLE
    }
    fun hideAdMask(){
        binding.adMask.visibility= View.INVISIBLE
    }

    override fun onClose() {
        // Continues to the target stored in type once the interstitial closes.
        goToAct()
    }

    override fun onShow() {
        canShowNav=false
    }

    override fun showSmall(adInfo: AdInfo?) {
        // Clears any earlier ad view first, so a null adInfo or a non-NativeAd object leaves the
        // area empty.
        binding.adLayout.removeAllViews()
        if (adInfo != null) {
            if(adInfo.adObj is NativeAd) {
                NavAd.fillNavAd(MyApplication.appContext,adInfo.adObj as NativeAd,binding.adLayout)
            }
        }
    }
}
