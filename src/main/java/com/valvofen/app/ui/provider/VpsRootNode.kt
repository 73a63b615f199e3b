/*
 * Holds one country group of servers for the node list: its short country code, selection flag,
 * servers and ping; it exposes no child nodes.
 */
package com.valvofen.app.ui.provider

import com.chad.library.adapter.base.entity.node.BaseNode
import com.valvofen.app.network.api.BaseServer

/**
 * 服务器国家分组
 */
class VpsRootNode( var shortCountry:String,
                   var isSelect:Boolean,
                   var childServer:List<BaseServer>,
                   var ping: Float) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

}
