package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Reply of api/SuggestionForm/FetchSuggestionConcerns.
 */
data class SuggestionConcernsResponse(
    @SerializedName("Success") val success: Boolean = false,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: List<Concern>? = null
)
