package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * A suggestion concern; the form treats the one named "Other" specially.
 */
data class Concern(
    @SerializedName("ConcernId") val concernId: Int = 0,
    @SerializedName("ConcernName") val concernName: String = ""
)
