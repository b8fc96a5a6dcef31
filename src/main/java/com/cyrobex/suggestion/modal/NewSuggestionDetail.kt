package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * A benefit's new text in an UpdateSuggestion, matched by its DetailId.
 */
data class NewSuggestionDetail(
    @SerializedName("DetailId") val detailId: Int,
    @SerializedName("BenefitDesc") val benefitDesc: String
)
