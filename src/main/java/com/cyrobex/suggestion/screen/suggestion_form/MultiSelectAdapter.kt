/*
 * Backs a multiple-choice list of Concern rows with a selection set that the caller owns and
 * passes in. getView reuses or inflates the platform's multiple-choice row. It fills the row's
 * label and check mark from that set. The row's click listener then writes the user's toggles
 * straight back into the same set, so the caller can read the current selection without any
 * callback.
 */
package com.cyrobex.suggestion.screen.suggestion_form

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.cyrobex.suggestion.modal.Concern

class MultiSelectAdapter(
    private val items: List<Concern>,
    private val selectedItems: MutableSet<Int>
) : BaseAdapter() {

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Concern = items[position]

    /**
     * Row ids are the concern ids widened to Long, not list positions.
     */
    override fun getItemId(position: Int): Long = items[position].concernId.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(parent?.context)
            .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)

        val item = items[position]
        val checkedTextView = view.findViewById<CheckedTextView>(android.R.id.text1)!!

        checkedTextView.text = item.concernName
        // The check is recomputed from the set on every bind, so a recycled row never shows the
        // previous item's state.
        checkedTextView.isChecked = selectedItems.contains(item.concernId)

        // The listener is replaced on each bind, so it always captures the item now shown in this
        // row.
        checkedTextView.setOnClickListener {
            // The click listener consumes the tap, so the check state has to be flipped here
            checkedTextView.toggle()
            if (checkedTextView.isChecked) {
                selectedItems.add(item.concernId)
            } else {
                selectedItems.remove(item.concernId)
            }
        }

        return view
    }
}
