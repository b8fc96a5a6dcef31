// The Record details benefits adapter, a read-only row per benefit.
package com.cyrobex.suggestion.screen.view_records

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.ItemRowLabelValueBinding
import com.cyrobex.suggestion.modal.ViewSuggestionDetail

/**
 * Each benefit is shown in the same label/value row as the record's fields, labelled by its
 * position ("Benefit 1", "Benefit 2", ...).
 */
class BenefitsAdapter(
    private val items: List<ViewSuggestionDetail>
) : RecyclerView.Adapter<BenefitsAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRowLabelValueBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemRowLabelValueBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvLabel.text =
            holder.itemView.context.getString(R.string.records_benefit_label, position + 1)
        holder.binding.tvValue.text = items[position].benefitDesc
    }

    override fun getItemCount(): Int = items.size
}
