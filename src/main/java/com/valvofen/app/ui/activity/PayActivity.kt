/*
 * Builds a pay screen from three parts: a header with a back button, a banner fed two entries of
 * the same background image, and a tab layout holding three inflated item_tab views. Selecting any
 * tab rewrites only the texts of the second tab's tv2 and tv3. The selection switches between two
 * string pairs, and tv2 is struck through for every index except 1.
 */
package com.valvofen.app.ui.activity

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isVisible
import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.entity.CustomBean
import com.valvofen.app.ui.adapter.BannerAdapter
import app.databinding.ActivityPayBinding

@SuppressLint("SetTextI18n")
class PayActivity : BaseBindingActivity<ActivityPayBinding>(ActivityPayBinding::inflate) {
    private var imgs: MutableList<CustomBean> = mutableListOf(
        CustomBean(R.mipmap.pic_background),
        CustomBean(R.mipmap.pic_background)
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeAction.apply {
            ivBack.isVisible = true
            ivBack.setOnClickListener {
                finish()
            }
            tvTitle.text = "Pay"
        }
        // The banner is bound to the activity lifecycle and created with its adapter; refreshData
        // then supplies imgs as its items.
        binding.bannerView
            .setLifecycleRegistry(lifecycle)
            .setAdapter(BannerAdapter())
            .create()
        binding.bannerView.refreshData(imgs)

        binding.tablayout.apply {
            addView(LayoutInflater.from(this@PayActivity).inflate(R.layout.item_tab, null))
            addView(LayoutInflater.from(this@PayActivity).inflate(R.layout.item_tab, null))
            addView(LayoutInflater.from(this@PayActivity).inflate(R.layout.item_tab, null))

            // Both views come from the child at index 1, so every selection edits the second tab,
            // whichever tab was chosen.
            val tv2 = getChildAt(1).findViewById<TextView>(R.id.tv2)
            val tv3 = getChildAt(1).findViewById<TextView>(R.id.tv3)
            tv2.isVisible = true
            // Assigning 0 clears every paint flag, which leaves tv2 without strike-through at the
            // start.
            tv2.paint.flags = 0
            configTabLayoutConfig {
                // Index 1 shows Year35 plainly with Moth2_99 below it; any other index, such as 0
                // or 2, shows Year70 struck through with Year35 below it.
                onSelectItemView = { _, index, _, _ ->
                    if (index == 1) {
                        tv2.paint.flags = 0
                        tv2.text = getString(R.string.Year35)
                        tv3.text =getString(R.string.Moth2_99)
                    } else {
                        tv2.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG
                        tv2.text = getString(R.string.Year70)
                        tv3.text = getString(R.string.Year35)
                    }
                    false
                }
            }
        }
    }

}
