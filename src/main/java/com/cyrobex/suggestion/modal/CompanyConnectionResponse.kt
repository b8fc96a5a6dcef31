package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * One right code of api/SelectDate/GetUserRights.
 */
data class CompanyConnectionResponse(
    @SerializedName("AuthCode") val authCode: String? = null
)
