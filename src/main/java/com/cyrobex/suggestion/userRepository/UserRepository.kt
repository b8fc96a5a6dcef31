package com.cyrobex.suggestion.userRepository

import android.content.Context
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.utlis.ApiErrorUtils
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The login and site-selection calls. Each call is sent asynchronously and its callback may run on
 * any thread. The callback's second argument is the raw reply body (the error body on a non-2xx
 * reply, null when no reply arrived).
 */
class UserRepository(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val successText: String get() = appContext.getString(R.string.login_successful)

    /** First callback argument: the login_successful text, else the error text. */
    fun loginUser(userCode: String, password: String, deviceId: String, callback: (String, String?) -> Unit) =
        send({ it.loginUser(userCode, password, deviceId) }) { error, body -> callback(error ?: successText, body) }

    /** First callback argument: null on success, else the error text; second: the JSON site list. */
    fun getSiteDetails(callback: (String?, String?) -> Unit) = send({ it.getSiteDetails() }, callback)

    /** First callback argument: null on success, else the error text; second: the JSON period list. */
    fun getAccountingDetails(siteCode: String, callback: (String?, String?) -> Unit) =
        send({ it.getAccountingDetails(siteCode) }, callback)

    /** First callback argument: the login_successful text, else the error text. */
    fun submitCompanyData(coCode: String, siteCode: String, pkId: Int, callback: (String, String?) -> Unit) =
        send({ it.submitCompanyData(coCode, siteCode, pkId) }) { error, body -> callback(error ?: successText, body) }

    /**
     * Sends the call and reports (null, body) on a 2xx reply, else (error text, error body).
     */
    private fun send(request: (ApiService) -> Call<ResponseBody>, callback: (String?, String?) -> Unit) {
        val call = try {
            request(RetrofitInstance.create(ApiService::class.java))
        } catch (e: IllegalArgumentException) {
            callback(ApiErrorUtils.handleException(e, "Invalid server address"), null)
            return
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    callback(null, response.body()?.string())
                } else {
                    val errorBody = response.errorBody()?.string()
                    callback(ApiErrorUtils.errorMessage(errorBody, response.code()), errorBody)
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback(ApiErrorUtils.handleException(t, "Network error"), null)
            }
        })
    }
}
