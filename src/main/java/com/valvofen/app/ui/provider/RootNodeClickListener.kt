/*
 * Callback through which RootNodeProvider reports a tapped country group row.
 */
package com.valvofen.app.ui.provider

interface RootNodeClickListener{
    fun rootNodeClick(rootNode:VpsRootNode)
}
