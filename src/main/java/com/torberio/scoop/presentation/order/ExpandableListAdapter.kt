/*
 * Feeds an ExpandableListView from two parallel structures: each group is found by position in
 * header, and its title is the key into details for the child steps. Group rows use the platform's
 * plain text item, while child rows use the payment-step layout with a one-based number in front.
 */
package com.torberio.scoop.presentation.order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.torberio.scoop.databinding.ItemPaymentStepBinding

/**
 * Payment instructions: one group per way to pay (its title in header), with the numbered steps
 * of details[title] as its children.
 */
class ExpandableListAdapter(
    private val header: List<String>,
    private val details: Map<String, List<String>>
) : BaseExpandableListAdapter() {

    override fun getGroupCount(): Int = header.size

    /**
     * A title with no entry in details counts as zero children instead of failing.
     */
    override fun getChildrenCount(groupPosition: Int): Int = details[header[groupPosition]].orEmpty().size

    override fun getGroup(groupPosition: Int): String = header[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): String =
        details[header[groupPosition]].orEmpty()[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Child ids restart at 0 in every group, so they are not unique across the list, and
     * hasStableIds reports false.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView as? TextView ?: LayoutInflater.from(parent.context)
            .inflate(android.R.layout.simple_expandable_list_item_1, parent, false) as TextView
        view.text = getGroup(groupPosition)
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A recycled row is bound again instead of being inflated anew.
        val binding = convertView?.let { ItemPaymentStepBinding.bind(it) }
            ?: ItemPaymentStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Numbers are one-based: childPosition 0 holding "Open app" shows "1. Open app".
        binding.txtPaymentStep.text = "${childPosition + 1}. ${getChild(groupPosition, childPosition)}"
        return binding.root
    }
}
