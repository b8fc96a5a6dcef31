package com.cyrobex.suggestion.modal

import com.google.gson.annotations.SerializedName

/**
 * Reply of api/LogIn/Login, stored as raw JSON under "user_details".
 */
data class LoginResponse(
    @SerializedName("UserCode") val userCode: String? = null,
    @SerializedName("FirstName") val firstName: String? = null,
    @SerializedName("LastName") val lastName: String? = null,
    @SerializedName("UserDeptId") val userDeptId: Int? = null,
    @SerializedName("UserDeptName") val userDeptName: String? = null
)
