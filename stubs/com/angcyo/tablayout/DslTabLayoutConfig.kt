// Stand-in for DslTabLayoutConfig of the DslTabLayout library, not the real library:
// only the select callback the app assigns.
package com.angcyo.tablayout

import android.view.View

class DslTabLayoutConfig {
    /** Called for the newly selected tab; returning true intercepts (cancels) the selection. */
    var onSelectItemView: (itemView: View, index: Int, select: Boolean, fromUser: Boolean) -> Boolean =
        { _, _, _, _ -> false }
}
