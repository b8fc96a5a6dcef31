package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * A benefit of a new suggestion.
 */
data class SuggestionDetail(
    @SerializedName("BenefitDesc") val benefitDesc: String
)
