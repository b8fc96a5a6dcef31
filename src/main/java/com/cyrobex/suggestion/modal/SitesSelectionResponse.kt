package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * One site of api/SelectDate/SelectSiteV1. toString() is the text the site spinner shows.
 */
data class SitesSelectionResponse(
    @SerializedName("SiteCode") val siteCode: String? = null,
    @SerializedName("SiteName") val siteName: String? = null,
    @SerializedName("CoCode") val coCode: String? = null
) {
    override fun toString(): String = siteName.orEmpty()
}
