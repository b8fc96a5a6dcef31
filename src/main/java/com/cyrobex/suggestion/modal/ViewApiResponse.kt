package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Reply envelope of GetSuggestionEntries.
 */
data class ViewApiResponse<T>(
    @SerializedName("Success") val success: Boolean = false,
    @SerializedName("Message") val message: String = "",
    @SerializedName("Data") val data: T? = null
)
