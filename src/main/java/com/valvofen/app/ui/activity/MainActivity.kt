/*
 * Hosts the main screen: a ViewPager2 paged through a tab bar, an ad mask overlay with animated
 * loading text, and a country check that can end the process. onCreate schedules a periodic
 * background refresh, then launches initAll, which starts VPN core setup in the view model, wires
 * the pager and observes IP location. VPN state from MainViewModel.vpnStatue gates navigation:
 * while connecting, swiping is disabled and tab taps only show a toast, and any other state
 * restores page switching. The mask is shown and hidden through AdMaskListener callbacks, and this
 * activity registers for them in onStart.
 */
package com.valvofen.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.databinding.ActivityMainBinding
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.dorrelor.vpncore.VpnListener
import com.dorrelor.vpncore.base.VPN
import com.valvofen.app.AppStatuListener
import com.valvofen.app.MyApplication
import com.valvofen.app.ad.listener.AdMaskListener
import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.ext.language
import com.valvofen.app.manager.IpLocationManager
import com.valvofen.app.ui.adapter.HomeVpAdapter
import com.valvofen.app.ui.dialog.MyDialogFragment
import com.valvofen.app.ui.vm.MainViewModel
import com.valvofen.app.work.refreshVpsWork
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseBindingActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    AdMaskListener {

    companion object {
        /**
         * Lives in the companion, so it is shared by all instances; any value posted to it sends
         * every observing MainActivity back to page 1.
         */
        val doAnimiFinish = MutableLiveData<Boolean>()
    }

    internal val model by viewModels<MainViewModel>()
    private var isBackground = false

    /**
     * Runs on the main thread because initView and the observers touch views; VPN core setup runs
     * in a child async so the view setup does not wait for it.
     */
    private suspend fun initAll() = withContext(Dispatchers.Main) {
        async { model.initVpnCore() }.start()
        initView()
        initCheckIp()
    }

    private fun initCheckIp() {
        // The request waits until the activity is started, and its result arrives through
        // ipLiveData, observed below.
        lifecycleScope.launchWhenStarted {
            IpLocationManager.requestIp()
        }
        IpLocationManager.ipLiveData.observe(this) {
            // A null result means the location is unknown, and then the device language "zh" alone
            // shows the dialog; both buttons end the process, so the dialog cannot be dismissed
            // back into the app.
            if (it == null && language == "zh") {
                try {
                    MyDialogFragment.Builder()
                        .setContent("Chinese are can not use.")
                        .setCancel {
                            System.exit(0)
                        }.setConfirm {
                            System.exit(0)
                        }.build().showDailog(supportFragmentManager, "checkCN")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (it?.countryCode.equals("CN", true)) {
                try {
                    MyDialogFragment.Builder()
                        .setContent("Chinese are can not use.")
                        .setCancel {
                            System.exit(0)
                        }.setConfirm {
                            System.exit(0)
                        }.build().showDailog(supportFragmentManager, "checkCN")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun initView() {
        binding.viewpage2.run {
            adapter = HomeVpAdapter(this@MainActivity)
            ViewPager2Delegate.install(this, binding.navigation)
            // The pager starts on page index 1 rather than the first page.
            currentItem = 1
            doAnimiFinish.observe(this@MainActivity) { binding.viewpage2.currentItem = 1 }
        }
        MainViewModel.vpnStatue.observe(this) {
            when (it) {
                VPN.VPNState.CONNECTING -> {
                    binding.viewpage2.isUserInputEnabled = false
                    // Each tab's click listener is replaced, so a tap during a connection attempt
                    // shows the toast instead of changing page.
                    for (index in 0 until binding.navigation.childCount) {
                        binding.navigation.getChildAt(index).setOnClickListener {
                            Toast.makeText(
                                MyApplication.appContext,
                                "please wait vpn connected",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                else -> {
                    // Click listeners are set after the install, so the tab at index n selects
                    // page n.
                    ViewPager2Delegate.install(binding.viewpage2, binding.navigation)
                    binding.viewpage2.isUserInputEnabled = true
                    for (index in 0 until binding.navigation.childCount) {
                        binding.navigation.getChildAt(index)
                            .setOnClickListener { binding.viewpage2.currentItem = index }
                    }
                }
            }
        }
    }

    private fun setRefreshWork() {
        val constraints = Constraints.Builder().build()

        // Runs every 30 minutes; a retried run waits 10, 20, 30 minutes and so on under linear
        // backoff. The empty constraints add no network or charging requirement.
        val workRequest = PeriodicWorkRequest.Builder(refreshVpsWork::class.java, 30L, TimeUnit.MINUTES)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10L, TimeUnit.MINUTES)
            .setConstraints(constraints)
            .build()
        WorkManager.getInstance(this)
            .enqueue(workRequest)
    }

    override fun hideAdMask() {
        binding.adMask.visibility = View.GONE
    }

    override fun onBackPressed() {
        try {
            // Only a connection attempt still in progress is cancelled; an established connection
            // stays up.
            if (VpnListener.getCurVpnState() == VPN.VPNState.CONNECTING) {
                lifecycleScope.launch {
                    MainViewModel.vpnInstance.disconnect()
                }
            }
            // Sends the user to the home screen instead of finishing, so this activity remains in
            // the back stack.
            val intent = Intent()
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRefreshWork()
        lifecycleScope.launch { initAll() }
        lifecycleScope.launch {
            // swallow clicks so the mask blocks the content underneath
            binding.adMask.setOnClickListener {
            }
            // i % 3 picks the dot count, so i=0 gives one dot, i=1 two, i=2 three and i=4 two
            // again; a step runs every 300 ms until lifecycleScope is cancelled.
            var i = 0
            while (true) {
                when (i % 3) {
                    0 -> {
                        binding.loading.text = "Ads Loading."
                    }

                    1 -> {
                        binding.loading.text = "Ads Loading.."
                    }
                    else -> {
                        binding.loading.text = "Ads Loading..."
                    }
                }
                i++
                delay(300)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isBackground = AppStatuListener.isBackground
        // From here on, showAdMask and hideAdMask calls through AdMaskListener reach this
        // activity.
        AdMaskListener.setAdMaskListener(this)
    }

    override fun showAdMask() {
        // The mask is made visible, and the empty click listener set in onCreate absorbs taps
        // aimed at the content beneath it.
        binding.adMask.visibility = View.VISIBLE
    }
}
