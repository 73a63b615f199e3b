/*
 * Backs an expandable list from two parallel lists: groups holds the questions and items their
 * answers, in the same order and of the same length. Rows are reused through view binding: a
 * convertView is rebound, and otherwise a new row is inflated without attaching it to the parent.
 */
package com.valvofen.app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import app.databinding.ItemFaqChildBinding
import app.databinding.ItemFaqRootBinding

/**
 * FAQ questions (groups) with their answers (children); group i owns items[i].
 */
class FaqExpandAdapter(
    private val groups: ArrayList<String>,
    private val items: ArrayList<ArrayList<String>>,
    context: Context,
) : BaseExpandableListAdapter() {
    private val inflater = LayoutInflater.from(context)

    override fun getGroupCount(): Int = groups.size

    /**
     * items must have an entry for every group, or this lookup throws IndexOutOfBoundsException.
     */
    override fun getChildrenCount(groupPosition: Int): Int = items[groupPosition].size

    override fun getGroup(groupPosition: Int): String = groups[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String = items[groupPosition][childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * The child id is the position inside its group, so the same id repeats across groups.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = true

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { ItemFaqRootBinding.bind(it) } ?: ItemFaqRootBinding.inflate(inflater, parent, false)
        binding.faqTitle.text = getGroup(groupPosition)
        // Set for open groups and cleared for closed ones, because a recycled row would otherwise
        // keep the previous group's state.
        binding.faqIv.isSelected = isExpanded
        return binding.root
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
        val binding = convertView?.let { ItemFaqChildBinding.bind(it) } ?: ItemFaqChildBinding.inflate(inflater, parent, false)
        binding.faqContent.text = getChild(groupPosition, childPosition)
        return binding.root
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false
}
