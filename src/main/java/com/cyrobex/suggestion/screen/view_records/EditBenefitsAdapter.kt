// The Verify screen's benefits adapter, an editable row per benefit.
package com.cyrobex.suggestion.screen.view_records

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.ItemRowEditetLabelValueBinding
import com.cyrobex.suggestion.modal.ViewSuggestionDetail

/**
 * Keeps its own copy of the benefits. Every edit replaces that row's copy with the same
 * detailId and the typed text, so getUpdatedBenefits returns the edited texts even for rows that
 * have been scrolled away and recycled.
 */
class EditBenefitsAdapter(
    items: List<ViewSuggestionDetail>
) : RecyclerView.Adapter<EditBenefitsAdapter.ViewHolder>() {

    private val benefits: MutableList<ViewSuggestionDetail> = items.toMutableList()

    inner class ViewHolder(val binding: ItemRowEditetLabelValueBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // One watcher per holder; it is detached while the holder is rebound, so setting the
        // bound text is not taken as an edit.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val pos = bindingAdapterPosition
                if (pos == RecyclerView.NO_POSITION || pos >= benefits.size) return
                benefits[pos] = ViewSuggestionDetail(
                    detailId = benefits[pos].detailId,
                    benefitDesc = s?.toString() ?: ""
                )
            }
        }
    }

    fun updateData(newItems: MutableList<ViewSuggestionDetail>) {
        benefits.clear()
        benefits.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getUpdatedBenefits(): List<ViewSuggestionDetail> = benefits.toList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRowEditetLabelValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvValue.removeTextChangedListener(holder.watcher)
        holder.binding.tvLabel.text =
            holder.itemView.context.getString(R.string.records_benefit_label, position + 1)
        holder.binding.tvValue.setText(benefits[position].benefitDesc ?: "")
        holder.binding.tvValue.addTextChangedListener(holder.watcher)
    }

    override fun getItemCount(): Int = benefits.size
}
