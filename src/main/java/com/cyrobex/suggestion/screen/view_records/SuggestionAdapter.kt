// The Records list adapter, a row per suggestion.
package com.cyrobex.suggestion.screen.view_records

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrobex.suggestion.databinding.ItemSuggestionRowBinding
import com.cyrobex.suggestion.modal.ViewSuggestionForm

/**
 * Shows number, date, initiator and status of each suggestion; a tap on a row passes its
 * suggestion to onClick.
 */
class SuggestionAdapter(
    private val items: List<ViewSuggestionForm>,
    private val onClick: (ViewSuggestionForm) -> Unit
) : RecyclerView.Adapter<SuggestionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemSuggestionRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSuggestionRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvSugNo.text = item.sugNo
        holder.binding.tvSugDate.text = item.sugDate
        holder.binding.tvInitiatorName.text = item.initiatorName
        holder.binding.tvSugStatus.text = item.sugStatus
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
