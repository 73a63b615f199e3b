/*
 * Shows a vertical list of VPS nodes whose root rows are drawn by a RootNodeProvider, with this
 * fragment set as that provider's click listener. The provider is added to the adapter before the
 * adapter is attached to the list. Root-row clicks arrive in rootNodeClick, which takes no action
 * here.
 */
package com.valvofen.app.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.valvofen.app.MyApplication
import com.valvofen.app.base.BaseBindingFragment
import com.valvofen.app.ui.adapter.VpsNodeAdapter
import com.valvofen.app.ui.provider.RootNodeClickListener
import com.valvofen.app.ui.provider.RootNodeProvider
import com.valvofen.app.ui.provider.VpsRootNode

import app.databinding.FastVpsBinding

class FastVpsFragment : BaseBindingFragment<FastVpsBinding>(FastVpsBinding::inflate),RootNodeClickListener {

    private val nodeAdpater = VpsNodeAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.fastList.layoutManager = LinearLayoutManager(MyApplication.appContext)

        //添加根节点展示RootNodeProvider
        val provider = RootNodeProvider()
        provider.setRootNodeListener(this)
        nodeAdpater.addNodeProvider(provider)

        binding.fastList.adapter = nodeAdpater
    }


    override fun rootNodeClick(vpsRootNode: VpsRootNode) {
    }
}
