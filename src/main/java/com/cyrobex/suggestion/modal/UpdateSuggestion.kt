package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Body of api/SuggestionForm/VerifySuggestion (built positionally by the verify screen).
 */
data class UpdateSuggestion(
    @SerializedName("SugId") val sugId: Int,
    @SerializedName("FinalOtherConcern") val finalOtherConcern: String,
    @SerializedName("FinalMySug") val finalMySug: String,
    @SerializedName("FinalRemark") val finalRemark: String,
    @SerializedName("SugStatus") val sugStatus: String,
    @SerializedName("Details") val details: List<NewSuggestionDetail>
)
