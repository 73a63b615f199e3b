/*
 * Drives the home screen of a VPN client: it shows the chosen server, starts and cancels
 * connections, and redraws the logo, label and loading animation from the shared connection state.
 * Observers set up in initAll follow VpsManager's server, MainViewModel.vpnStatue and the
 * flow-limit flag. Two coroutine jobs bound a connection: one gives up after 15 seconds of
 * connecting, and one disconnects after ConfigManager.limitTime once connected. Every end of a
 * connect attempt calls goToShow, whose "finish" ad ends in ReportActivity. A native ad is
 * requested on resume unless onShow has just cleared canShowNav or the app was in the background
 * at start.
 */
package com.valvofen.app.ui.fragment

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.FragmentHomeBinding
import com.dorrelor.vpncore.base.VPN
import com.valvofen.app.AppStatuListener
import com.valvofen.app.MyApplication
import com.valvofen.app.R
import com.valvofen.app.ad.factory.AdFactory
import com.valvofen.app.ad.listener.AdMaskListener
import com.valvofen.app.ad.listener.FullAdListener
import com.valvofen.app.ad.listener.InterListener
import com.valvofen.app.ad.listener.SmallListener
import com.valvofen.app.ad.sub.NavAd
import com.valvofen.app.base.BaseBindingFragment
import com.valvofen.app.entity.AdInfo
import com.valvofen.app.ext.setSingleClick
import com.valvofen.app.manager.ConfigManager
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.network.utils.getFlag
import com.valvofen.app.ui.activity.ReportActivity
import com.valvofen.app.ui.activity.VpsActivity
import com.valvofen.app.ui.dialog.MyDialogFragment
import com.valvofen.app.ui.vm.MainViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the three ad listener interfaces so AdFactory can call back here; each request first
 * registers this fragment with the matching setter.
 */
class HomeFragment :
    BaseBindingFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate),
    FullAdListener, InterListener, SmallListener {

    /**
     * Holds only the "Stop the processing?" dialog, so the CONNECTED and CONNECT_FAIL branches can
     * dismiss it; the cancel dialog from vpnLogo is not kept.
     */
    private var dialog: MyDialogFragment? = null
    private val model: MainViewModel by activityViewModels()
    /**
     * The 15-second connect timeout, started on CONNECTING and cancelled on CONNECTED,
     * NOT_CONNECTED, a new CONNECTING or onDestroyView.
     */
    private var connectingJob: Job? = null
    /**
     * The session time limit, started on CONNECTED and cancelled on NOT_CONNECTED.
     */
    private var connectTimeJob: Job? = null
    /**
     * Snapshot of AppStatuListener.isBackground taken in onStart and read in the following
     * onResume.
     */
    private var isBackground=false

    override fun initAll() {

        binding.homeServer.container.setOnClickListener {
            // A null state counts as not connecting, so the server list opens.
            val vpnStatue = MainViewModel.vpnStatue.value
            if (vpnStatue != null && vpnStatue.isConnecting()) {
                Toast.makeText(
                    MyApplication.appContext,
                    "please wait vpn connected",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                startActivity(Intent(activity, VpsActivity::class.java))
            }

        }
        // All observers use viewLifecycleOwner, so they are removed with the view and added again
        // when it is rebuilt.
        initHomeServer()

        initVpnBtn()
        initLimitFlow()
    }


    private fun initHomeServer() {
        VpsManager.homeServer.observe(viewLifecycleOwner) {
            model.preConnData(it)
            Log.d("ConnectLog", "PreData $it")
            // LiveData delivers when the view reaches STARTED, before onResume clears autoConnect,
            // so a server change made with the flag set reconnects once here; without the flag the
            // change only reaches preConnData.
            if (VpsManager.autoConnect) {
                lifecycleScope.launch {
                    // Cancels any current connection and waits 500 ms before connecting, so the
                    // new connect does not start on top of the old one.
                    model.cancelConnect()
                    delay(500)
                    startConnect()
                }
                binding.homeServer.apply {
                    val flag = getFlag(it.shortCountry)
                    tvServer.text = it.shortCountry
                    ivServer.setImageBitmap(flag)
                }
            }
        }
        VpsManager.refreshFinish.observe(viewLifecycleOwner) {
            binding.homeServer.apply {
                // Redraws from the current server value; with no server, both the text and the
                // flag lookup get null.
                val flag = getFlag(VpsManager.homeServer.value?.shortCountry)
                tvServer.text = VpsManager.homeServer.value?.shortCountry
                ivServer.setImageBitmap(flag)
            }
        }

    }


    private fun initLimitFlow() {
        MainViewModel.flowLiveData.observe(viewLifecycleOwner) {
            // Only a true value shows the toast; false is ignored.
            if (it) {
                Toast.makeText(
                    MyApplication.appContext,
                    "used Max Flow",
                    Toast.LENGTH_LONG
                ).show()
            }

        }


    }



    private fun initVpnBtn() {
        binding.vpnLogo.setSingleClick {
            try {
                if (VpsManager.homeServer.value == null) {
                    Toast.makeText(
                        MyApplication.appContext,
                        "not have server",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    val vState = MainViewModel.vpnStatue.value
                    // Only an idle state starts a connection; any other state, null included,
                    // offers to cancel instead.
                    if (vState != null && vState.isIdle()) {

                        startConnect()

                    } else {
                        MyDialogFragment.Builder()
                            .setContent("Cancel the connecting?")
                            .setCancel { }
                            .setConfirm {
                                // The cancel and the ad request run in order in one coroutine, so
                                // the "finish" ad is asked for only after the cancel returns.
                                lifecycleScope.launch {
                                    model.cancelConnect()
                                    goToShow()
                                }

                                // Resets the button at once, without waiting for the cancel
                                // coroutine.
                                cancelConnectAnim()

                            }.build().showDailog(childFragmentManager, "cancelConnecting")


                    }

                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        binding.homeLottie.setSingleClick {
            val state = MainViewModel.vpnStatue.value
            // Tapping the animation does anything only while connecting.
            if (state != null && state.isConnecting()) {
                //connecting
                try {
                    dialog = MyDialogFragment.Builder()
                        .setContent("Stop the processing?")
                        .setCancel { }
                        .setConfirm {
                            lifecycleScope.launch {
                                model.cancelConnect()
                            }
                            cancelConnectAnim()
                        }.build()


                    dialog?.showDailog(childFragmentManager, "stopConnect")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        MainViewModel.vpnStatue.observe(viewLifecycleOwner) {
            when (it) {
                VPN.VPNState.CONNECTED -> {
                    dialog?.dismiss()

                    // Connected in time, so the 15-second timeout must not fire.
                    connectingJob?.cancel()

                    binding.homeLottie.setVisibility(View.INVISIBLE)
                    binding.vpnLogo.setImageResource(R.mipmap.connected)
                    binding.vpnLogo.visibility = View.VISIBLE
                    binding.vpnTv.setVisibility(View.INVISIBLE)

                    // After one second the connected icon becomes the working icon, but only if
                    // the state is still connected; a drop within that second leaves it alone.
                    lifecycleScope.launch {
                        delay(1000)
                        val state = MainViewModel.vpnStatue.value
                        if (state != null && state.isConnected()) {
                            binding.vpnLogo.setImageResource(R.mipmap.working)
                            binding.vpnTv.setVisibility(View.VISIBLE)
                            binding.vpnTv.text = getString(R.string.working)
                        }

                    }

                    goToShow()

                    // disconnect once the configured connection time is used up
                    connectTimeJob = lifecycleScope.launch {
                        // limitTime is the session length in milliseconds; when it runs out, the
                        // cancel leads to NOT_CONNECTED.
                        delay(ConfigManager.limitTime)
                        model.cancelConnect()
                        Toast.makeText(
                            MyApplication.appContext,
                            "Reach Connect Time",
                            Toast.LENGTH_SHORT
                        ).show()
                    }


                }

                VPN.VPNState.CONNECT_FAIL -> {
                    dialog?.dismiss()
                    cancelConnectAnim()

                    // A failed connect also asks for the "finish" ad, as success and a user cancel
                    // do.
                    goToShow()
                }

                VPN.VPNState.CONNECTING -> {
                    with(binding.homeLottie) {
                        this.setVisibility(View.VISIBLE)
                        this.setAnimation("anim/load.json")
                        this.loop(true)
                        this.playAnimation()
                    }
                    binding.vpnTv.setVisibility(View.VISIBLE)
                    binding.vpnLogo.setVisibility(View.INVISIBLE)
                    binding.vpnTv.text = getString(R.string.conntcting)

                    // give up and report a failure if connecting takes too long
                    connectingJob?.cancel()
                    // Cancelling an older timeout first keeps a single timer running when
                    // CONNECTING is posted again.
                    connectingJob = lifecycleScope.launch {
                        delay(15_000)
                        // The NOT_CONNECTED that the cancel brings must not cancel this job.
                        connectingJob = null
                        model.cancelConnect()
                        delay(1000)
                        // Forcing CONNECT_FAIL after the cancel routes through the branch above:
                        // dismiss, reset the button and request the ad.
                        MainViewModel.vpnStatue.value = VPN.VPNState.CONNECT_FAIL
                    }
                }

                // Disconnecting stops both timers, so neither fires into a later session.
                VPN.VPNState.NOT_CONNECTED -> {
                    cancelConnectAnim()
                    connectingJob?.cancel()
                    connectTimeJob?.cancel()
                }

                else -> {}
            }

        }

    }

    private fun startConnect() {
        lifecycleScope.launch {
            // Runs in the fragment's scope, so it stops if the fragment is destroyed; activity is
            // null once detached.
            model.startConnect(activity)
        }
    }


    /**
     * Result of the "finish" request made in goToShow: a null adInfo means no ad and goes straight
     * to ReportActivity.
     */
    override fun InterLoadFinish(adInfo: AdInfo?) {
        lifecycleScope.launch {
            try {
                if (adInfo == null) {
                    if (!isAdded) return@launch
                    requireActivity().let { act ->
                        act.startActivity(
                            Intent(
                                act,
                                ReportActivity::class.java

                            )
                        )
                    }
                    return@launch
                }
                // Only an InterstitialAd is shown, and this fragment is registered first so
                // onClose opens ReportActivity afterwards; any other object type does nothing.
                if (adInfo?.adObj is InterstitialAd) {
                    AdFactory.setFullAdListener(this@HomeFragment)
                    val ad = adInfo?.adObj as InterstitialAd
                    // When adremindPage is set, the mask covers the screen for adMaskTime before
                    // the ad appears.
                    if (ConfigManager.adremindPage){
                        AdMaskListener.getAdMaskListener()?.showAdMask()
                        delay(AdMaskListener.adMaskTime)
                    }
                    Log.d(
                        "AdTAG",
                        "插页信息?:${ad.responseInfo}"
                    )
                    ad.show(requireActivity())
                    // The mask stays one second after show() is called, then is hidden.
                    delay(1000)
                    AdMaskListener.getAdMaskListener()?.hideAdMask()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Resets the button to its idle look: animation and label hidden, not-connected icon shown.
     */
    private fun cancelConnectAnim() {
        binding.apply {
            homeLottie.setVisibility(View.INVISIBLE)
            vpnTv.setVisibility(View.INVISIBLE)
            vpnLogo.setImageResource(R.mipmap.notconnect)
            vpnLogo.visibility = View.VISIBLE
        }
    }


    /**
     * Called when the full-screen ad closes; the isAdded check keeps requireActivity from throwing
     * after detach.
     */
    override fun onClose() {
        if (!isAdded) return
        requireActivity().let { act ->
            act.startActivity(
                Intent(
                    act, ReportActivity::class.java
                )
            )
        }
    }

    /**
     * Registers for InterLoadFinish before asking the pool, so the answer comes back here.
     */
    private fun goToShow() {
        AdFactory.apply {
            setInterListener(this@HomeFragment)
            getAdFromPool("finish")
        }

    }

    override fun onPause() {
        super.onPause()

        // Clears the native ad view; onResume may request a new one.
        binding.adLayout.removeAllViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The connect timeout runs on through a pause, and ends with the page.
        connectingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag here means later server changes only update preConnData until the flag
        // is set again.
        VpsManager.autoConnect = false
        // For example, after onShow clears canShowNav, the next resume skips the native request
        // and then sets the flag back to true.
        if (!isBackground && canShowNav){
            AdFactory.apply {
                setSmallListener(this@HomeFragment)
                getAdFromPool("native")
            }
        }
        canShowNav=true

    }

    companion object {
        /**
         * Kept in the companion, so its value is shared by all instances and outlives any one
         * fragment.
         */
        var canShowNav = true
    }

    override fun onShow() {
        canShowNav = false
    }

    override fun onStart() {
        super.onStart()
        // Read at start, before onResume checks it.
        isBackground=AppStatuListener.isBackground
    }

    override fun showSmall(adInfo: AdInfo?) {
        // Ignores a null result or a non-native ad object; only a NativeAd is placed in adLayout.
        if (adInfo==null ||adInfo.adObj !is NativeAd) return
        NavAd.fillNavAd(MyApplication.appContext, adInfo.adObj as NativeAd, binding.adLayout)

    }


}
