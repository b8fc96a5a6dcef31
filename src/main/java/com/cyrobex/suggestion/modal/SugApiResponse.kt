package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Reply envelope of InsertSuggestion and VerifySuggestion.
 */
data class SugApiResponse<T>(
    @SerializedName("Success") val success: Boolean = false,
    @SerializedName("Message") val message: String? = null,
    @SerializedName("Data") val data: T? = null
)
