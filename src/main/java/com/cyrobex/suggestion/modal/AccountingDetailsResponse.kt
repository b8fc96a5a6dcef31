package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * One accounting period of api/SelectDate/SelectControl. toString() is the text the period
 * spinner shows.
 */
data class AccountingDetailsResponse(
    @SerializedName("PKId") val PKId: Int? = null,
    @SerializedName("FinPeriod") val finPeriod: String? = null
) {
    override fun toString(): String = finPeriod.orEmpty()
}
