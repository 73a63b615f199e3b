/*
 * Shows the FAQ as an expandable list. onCreate sets up the header, and initData builds six
 * question titles and six single-answer lists. Both collections then go to FaqExpandAdapter for
 * expandListView. Position i in mGroupList is paired with position i in mItemSet.
 */
package com.valvofen.app.ui.activity

import android.os.Bundle
import android.view.View

import app.databinding.ActivityFaqBinding

import com.valvofen.app.R
import com.valvofen.app.base.BaseBindingActivity
import com.valvofen.app.ui.adapter.FaqExpandAdapter

class FaqActivity : BaseBindingActivity<ActivityFaqBinding>(ActivityFaqBinding::inflate) {
    /**
     * Lateinit, so any read before initData runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mGroupList: ArrayList<String>
    /**
     * One inner list per question, each holding that question's answer text. initData appends to
     * this list instead of replacing it.
     */
    private var mItemSet: ArrayList<ArrayList<String>> = ArrayList()

    private fun initData() {
        mGroupList = ArrayList()
        mGroupList.add(getString(R.string.and_why))
        mGroupList.add(getString(R.string.how_does_vpn_work))
        mGroupList.add(getString(R.string.what_is_an_ip_address))
        mGroupList.add(getString(R.string.why_should_i_trust_vpn))
        mGroupList.add(getString(R.string.how_to_turn_off_vpn))
        mGroupList.add(getString(R.string.why_are_there_advertisements))


        val detail01 =ArrayList<String>()
        detail01.add(getString(R.string.virtual_private))
        val detail02 =ArrayList<String>()
        detail02.add(getString(R.string.when_you_use_a_vpn))
        val detail03 =ArrayList<String>()
        detail03.add(getString(R.string.the_ip_address_is_a_32))
        val detail04 =ArrayList<String>()
        detail04.add(getString(R.string.because_just_like))
        val detail05 =ArrayList<String>()
        detail05.add(getString(R.string.click_the_switch))
        val detail06 = ArrayList<String>()
        detail06.add(getString(R.string.we_earn_income))


        // The add order must match the order of mGroupList so that each answer sits under its own
        // question.
        mItemSet.add(detail01)
        mItemSet.add(detail02)
        mItemSet.add(detail03)
        mItemSet.add(detail04)
        mItemSet.add(detail05)
        mItemSet.add(detail06)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.includeAction.run {
            ivBack.visibility = View.VISIBLE
            ivBack.setOnClickListener { finish() }
            tvTitle.text = "FAQ"
        }
        // Must run before the adapter is built, because the adapter reads mGroupList.
        initData()
        val adapter = FaqExpandAdapter(mGroupList, mItemSet,this)
        binding.expandListView.setAdapter(adapter)
    }
}
