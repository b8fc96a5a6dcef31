package com.cyrobex.suggestion.screen.base_activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.utlis.SingleLiveEvent

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class BaseViewModel(val apiService: ApiService) : ViewModel() {

    /**
     * Logout outcome is sent as true on success and false on any failure, so observers can close
     * the loader in both cases.
     */
    private val _logoutSuccess = SingleLiveEvent<Boolean>()
    val logoutSuccess: LiveData<Boolean> get() = _logoutSuccess

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    /**
     * Subclasses post errors through this, so their messages reach the same errorMessage observers
     * while the public view stays read-only.
     */
    protected val errorMessageInternal: SingleLiveEvent<String> get() = _errorMessage

    // --- Centralized logout logic ---
    fun logoutUser() {
        val logoutCall = apiService.logout()
        // postValue is used throughout so each update is valid whichever thread runs these
        // callbacks.
        logoutCall.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    _logoutSuccess.postValue(true)
                } else {
                    _logoutSuccess.postValue(false)
                    // A non-2xx reply reports a fixed message; the response body is not read.
                    _errorMessage.postValue("Logout failed. Please try again.")
                }
            }
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                _logoutSuccess.postValue(false)
                _errorMessage.postValue("Network error while logging out: ${t.localizedMessage}")
            }
        })
    }
}
