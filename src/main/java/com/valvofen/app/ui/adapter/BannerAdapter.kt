/*
 * Every page uses item_banner and shows the CustomBean's imageRes in banner_image.
 * BaseBannerAdapter creates the holders and calls bindData for each page.
 */
package com.valvofen.app.ui.adapter

import com.valvofen.app.R
import com.valvofen.app.entity.CustomBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** Banner pages of the pay screen: one image per CustomBean. */
class BannerAdapter : BaseBannerAdapter<CustomBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun bindData(holder: BaseViewHolder<CustomBean>, data: CustomBean, position: Int, pageSize: Int) {
        holder.setImageResource(R.id.banner_image, data.imageRes)
    }
}
