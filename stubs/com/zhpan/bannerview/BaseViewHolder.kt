// Stand-in for com.zhpan.bannerview.BaseViewHolder, not the real library:
// a RecyclerView.ViewHolder for one banner page.
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)

    fun setImageResource(id: Int, resId: Int) {
        findViewById<ImageView>(id).setImageResource(resId)
    }
}
