package com.cyrobex.suggestion.screen.main

import androidx.lifecycle.ViewModel

import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.modal.LoginResponse
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.utlis.JsonParser
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

/**
 * The users are the one the login
 * stored under "user_details" (no database); logout goes to api/LogIn/LogOut and its result is
 * only logged, as MainActivity does not wait for it.
 */
class MainViewModel : ViewModel() {

    /** Created on first logout, so the screen opens even before a server address is stored. */
    private val apiService: ApiService by lazy { RetrofitInstance.create(ApiService::class.java) }

    /** Hands [callback] the stored user as a one-element list, or an empty list when none is stored. */
    fun getAllUsers(callback: (List<LoginResponse>) -> Unit) {
        val user: LoginResponse? = JsonParser.gson.fromJson(
            SharedPreferencesManager.getString("user_details"),
            LoginResponse::class.java
        )
        callback(listOfNotNull(user))
    }

    fun logoutUser() {
        val call = try {
            apiService.logout()
        } catch (e: IllegalArgumentException) {
            // No valid server address is stored, so there is no session to end.
            Timber.w(e, "Logout skipped")
            return
        }
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Timber.d("Logout answered %d", response.code())
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Timber.w(t, "Logout failed")
            }
        })
    }
}
