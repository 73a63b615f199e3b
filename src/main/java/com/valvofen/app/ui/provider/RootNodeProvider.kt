/*
 * Binds country group rows (view type 1). Each VpsRootNode row shows its first server's long
 * country name, a flag looked up from its short country code, and a selected marker. Taps are
 * forwarded to the registered RootNodeClickListener.
 */
package com.valvofen.app.ui.provider

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvofen.app.R
import com.valvofen.app.network.utils.getFlag

class RootNodeProvider:BaseNodeProvider(){
    /**
     * Must be set through setRootNodeListener before any row is clicked; otherwise onClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mListener : RootNodeClickListener
    fun setRootNodeListener(listener:RootNodeClickListener){
        mListener = listener
    }
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.item_root_server

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        if (item is VpsRootNode){
            // Reads childServer[0], so a group with an empty server list throws
            // IndexOutOfBoundsException here.
            helper.setText(R.id.vps_tv_server, item.childServer[0].longCountry.toString())
            helper.setImageBitmap(R.id.iv_first,getFlag(item.shortCountry))
            helper.getView<AppCompatImageView>(R.id.iv_isSelect).isSelected = item.isSelect
        }

    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        mListener.rootNodeClick(data as VpsRootNode)
    }

}
