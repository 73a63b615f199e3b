/*
 * Chooses each row's provider by the node's class alone. Any node that is not a VpsRootNode,
 * whatever its class, becomes type 2.
 */
package com.valvofen.app.ui.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.valvofen.app.ui.provider.VpsRootNode

/**
 * The server list: country groups (view type 1, RootNodeProvider) and their servers (type 2).
 */
class VpsNodeAdapter : BaseNodeAdapter() {
    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is VpsRootNode) 1 else 2
}
