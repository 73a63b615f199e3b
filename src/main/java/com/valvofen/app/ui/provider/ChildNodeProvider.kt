/*
 * Renders child server rows, view type 2, with the same layout as root rows; convert binds
 * nothing, so these rows show the layout as it is defined.
 */
package com.valvofen.app.ui.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valvofen.app.R

/**
 * 服务器子节点adapter
 */
class ChildNodeProvider : BaseNodeProvider() {
    override val itemViewType: Int
        get() = 2
    override val layoutId: Int
        get() = R.layout.item_root_server

    override fun convert(helper: BaseViewHolder, item: BaseNode) {

    }

}
