/*
 * Shows a server list in a tabbed two-page pager with pull-to-refresh, a toolbar refresh icon and
 * an automatic-server row. Both refresh paths first ask to disconnect when the VPN is connected,
 * then call refresh(), which clears the shared list and reloads it through VpsManager. The spinner
 * stops when the shared live data gets a non-empty list or the request fails. State lives in the
 * VpsManager and MainViewModel singletons, and onCreate sets up the pager, cached data, refresh
 * observer and auto row in that order.
 */
package com.valvofen.app.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Checkable
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.angcyo.tablayout.delegate2.ViewPager2Delegate
import com.valvofen.app.MyApplication
import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity
import app.databinding.VpsBinding
import com.valvofen.app.ext.lastClickTime
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.adapter.VpsVpAdapter
import com.valvofen.app.ui.dialog.MyDialogFragment
import com.valvofen.app.ui.vm.MainViewModel
import kotlinx.coroutines.launch

class VpsActivity :
    BaseBindingActivity<VpsBinding>(VpsBinding::inflate) {


    /**
     * Keeps the latest dialog so a new disconnect prompt can dismiss the previous one first.
     */
    private var myDialog: MyDialogFragment? = null
    private fun initActionBarAndVp2() {

        val vp = binding.viewPager
        vp.adapter = VpsVpAdapter( this)

        vp.offscreenPageLimit = 2
        ViewPager2Delegate.install(binding.viewPager, binding.tabLayout)
        val fastTab = binding.tabLayout.getChildAt(1)
        fastTab.setOnClickListener {
            // Ignore repeated taps within one second
            val currentTimeMillis = System.currentTimeMillis()
            // Taps at 5000 ms and 5600 ms differ by 600, so the second is dropped; one at 6100 ms
            // passes. Checkable views skip this throttle.
            if (currentTimeMillis - fastTab.lastClickTime > 1000L || fastTab is Checkable) {
                fastTab.lastClickTime = currentTimeMillis
                myDialog = MyDialogFragment.Builder().setContent("The server is not allowed at this time.")
                    .setCancel {  }.setConfirm {  }.build()
                myDialog?.showDailog(supportFragmentManager,"notUse")
            }
        }

        binding.includeAction.tvTitle.text = ""
        binding.includeAction.ivBack.visibility = View.VISIBLE
        binding.includeAction.ivBack.setOnClickListener { finish() }
        binding.includeAction.rightIv.setImageResource(R.mipmap.i_refresh)
        val refreshIv = binding.includeAction.rightIv
        refreshIv.setOnClickListener {
            // Ignore repeated taps within one second
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - refreshIv.lastClickTime > 1000L || refreshIv is Checkable) {
                refreshIv.lastClickTime = currentTimeMillis
                // Taps are ignored while loadFinish is false, the same guard refresh() applies.
                if (VpsManager.loadFinish){
                    if (MainViewModel.vpnStatue.value?.isConnected() == true) {
                        myDialog?.dismiss()
                        myDialog = MyDialogFragment.Builder().setContent("Disconnect?")
                            .setConfirm {
                                // Disconnect runs in a lifecycle-bound coroutine, and refresh() is
                                // called at once without waiting for it to finish.
                                lifecycleScope.launch {
                                    MainViewModel.vpnInstance.disconnect()
                                }
                                refresh()
                            }
                            .setCancel { }.build()
                        myDialog?.showDailog(supportFragmentManager, "DisconnectDiaLog")
                    } else {
                        refresh()
                    }
                }
            }
        }
    }

    private fun initAutoServer() {
        binding.includeTopServer.selectIv.isSelected = VpsManager.selectAuto
        binding.includeTopServer.root.setOnClickListener {

            // The row does nothing until a home server is known.
            if (VpsManager.homeServer.value == null) {
                return@setOnClickListener
            }
            VpsManager.autoConnect = true
            binding.includeTopServer.selectIv.isSelected = true
            VpsManager.selectAuto = true
            VpsManager.clearVpsSelect()
            VpsManager.selectAutoServer()
            // Closes the screen once automatic selection is set.
            finish()

        }
    }

    private fun initData() {
        val arr = VpsManager.vpsFreeNodeData
        // Only a non-empty cache is posted, which lets the observer stop the spinner started in
        // initRefreshLayout. An empty cache leaves the spinner running until a refresh finishes.
        if (arr.isNotEmpty()) {
            VpsManager.vpsFreeLiveData.value = arr
        }

    }

    private fun initRefreshLayout() {
        binding.swipeRefresh.apply {
            isRefreshing = true
            setOnRefreshListener {
                if (MainViewModel.vpnStatue.value?.isConnected() == true) {
                    myDialog?.dismiss()
                    myDialog = MyDialogFragment.Builder().setContent("Disconnect?")
                        .setConfirm {
                            lifecycleScope.launch {
                                MainViewModel.vpnInstance.disconnect()
                            }
                            refresh()
                        }
                        .setCancel { binding.swipeRefresh.isRefreshing = false }.build()
                    myDialog?.showDailog(supportFragmentManager, "DisconnectDiaLog")
                } else {
                    refresh()
                }
            }
        }

        // Reacts only to non-empty lists, so the null that refresh() posts first leaves the
        // spinner running.
        VpsManager.vpsFreeLiveData.observe(this) {
            if (!it.isNullOrEmpty() ) {
                binding.swipeRefresh.isRefreshing = false
            }
        }

    }

    fun refresh() {
          if (!VpsManager.loadFinish){
              return
          }
        // Posting null empties the list before the request. The spinner then waits for a non-empty
        // list or the failure branch.
        VpsManager.vpsFreeLiveData.value = null
        binding.swipeRefresh.isRefreshing = true
        lifecycleScope.launch {
            val ok = VpsManager.requestVpsList()
            // On failure the spinner is stopped here, loadFinish is set back to true and the
            // cached nodes are posted again.
            if (!ok) {
                Toast.makeText(MyApplication.appContext,"Get Servers Fail",Toast.LENGTH_LONG).show()
                binding.swipeRefresh.isRefreshing = false
                VpsManager.loadFinish = true
                VpsManager.vpsFreeLiveData.value = VpsManager.vpsFreeNodeData
            } else {
                // On success the spinner is not stopped here. It stops only when a non-empty list
                // reaches vpsFreeLiveData, and refreshFinish signals the reload to its observers.
                binding.includeTopServer.selectIv.isSelected = true
                VpsManager.selectAuto = true
                VpsManager.clearVpsSelect()
                VpsManager.selectAutoServer()
                VpsManager.refreshFinish.value = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initActionBarAndVp2()
        initData()
        initRefreshLayout()
        initAutoServer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sets loadFinish to true when leaving, so later refresh calls are not blocked by a stale
        // false value.
        VpsManager.loadFinish = true
    }

}
