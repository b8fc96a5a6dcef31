package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Body of api/SuggestionForm/InsertSuggestion. The form builds it positionally, so the order of
 * the 24 fields is part of the contract.
 */
data class SuggestionFormRequest(
    @SerializedName("FormType") val formType: String,
    @SerializedName("InitiatorName") val initiatorName: String,
    @SerializedName("InitiatorDeptName") val initiatorDeptName: String,
    @SerializedName("PQCDSM") val PQCDSM: String,
    @SerializedName("SugId") val sugId: Int,
    @SerializedName("Concerns") val concerns: String,
    @SerializedName("OtherConcern") val otherConcern: String,
    @SerializedName("MySug") val mySug: String,
    @SerializedName("Image1Base64") val image1Base64: String,
    @SerializedName("Image2Base64") val image2Base64: String,
    @SerializedName("Image3Base64") val image3Base64: String,
    @SerializedName("Remark") val remark: String,
    @SerializedName("VerifiedBy") val verifiedBy: String,
    @SerializedName("IsVerified") val isVerified: Boolean,
    @SerializedName("VerifiedDate") val verifiedDate: String,
    @SerializedName("LoginUserCode") val loginUserCode: String?,
    @SerializedName("LoginUserName") val loginUserName: String,
    @SerializedName("UserDeptId") val userDeptId: Int?,
    @SerializedName("SugStatus") val sugStatus: String,
    @SerializedName("FinalMySug") val finalMySug: String,
    @SerializedName("FinalOtherConcern") val finalOtherConcern: String,
    @SerializedName("FinalRemark") val finalRemark: String,
    @SerializedName("DeviceId") val deviceId: String?,
    @SerializedName("Details") val details: List<SuggestionDetail>
)
