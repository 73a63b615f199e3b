/*
 * Lists free VPS nodes and lets the user pick one. initView builds the adapter with a root-node
 * provider that reports clicks back to this fragment, then keeps the list in step with
 * VpsManager.vpsFreeLiveData. Picking a root node passes it to VpsManager.changeVpsNode and then
 * finishes the host activity.
 */
package com.valvofen.app.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvofen.app.MyApplication
import com.valvofen.app.base.BaseBindingFragment
import com.valvofen.app.manager.VpsManager
import com.valvofen.app.ui.adapter.VpsNodeAdapter
import com.valvofen.app.ui.provider.RootNodeClickListener
import com.valvofen.app.ui.provider.RootNodeProvider
import com.valvofen.app.ui.provider.VpsRootNode

import app.databinding.FragmentFreeVpsBinding

class FreeVpsFragment : BaseBindingFragment<FragmentFreeVpsBinding>(FragmentFreeVpsBinding::inflate), RootNodeClickListener {

    private val nodeAdapter = VpsNodeAdapter()

    private fun initView() {

        val rootProvider = RootNodeProvider()
        rootProvider.setRootNodeListener(this)
        nodeAdapter.addNodeProvider(rootProvider)

        binding.freeRv.run {
            layoutManager = LinearLayoutManager(MyApplication.appContext)
            adapter = nodeAdapter
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so no update
        // reaches the binding after onDestroyView. Each emission replaces the whole list and then
        // redraws every row.
        VpsManager.vpsFreeLiveData.observe(viewLifecycleOwner) {
            nodeAdapter.setList(it)
            nodeAdapter.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun rootNodeClick(vpsRootNode: VpsRootNode) {
        VpsManager.changeVpsNode(vpsRootNode)
        activity?.finish()
    }

}
