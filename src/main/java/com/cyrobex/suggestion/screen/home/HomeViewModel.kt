package com.cyrobex.suggestion.screen.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.modal.CompanyConnectionResponse
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.utlis.ApiErrorUtils

import java.io.IOException

class HomeViewModel(apiService: ApiService) : BaseViewModel(apiService) {

    private val _userRights = MutableLiveData<List<CompanyConnectionResponse>>()
    val userRights: LiveData<List<CompanyConnectionResponse>> get() = _userRights

    fun fetchUserRights(moduleCode: String) {
        // execute() blocks, so it runs on its own thread and posts results with postValue. The
        // thread is not tied to the ViewModel and may finish after it is cleared.
        Thread {
            try {
                val response = apiService.fetchUserRights(moduleCode).execute()
                // A 2xx response with a null body is handled as an error.
                if (response.isSuccessful && response.body() != null) {
                    _userRights.postValue(response.body())
                } else {
                    val errorMsg = ApiErrorUtils.extractErrorMessage(response)
                    errorMessageInternal.postValue(errorMsg)
                }
            } catch (e: IOException) {
                errorMessageInternal.postValue(
                    ApiErrorUtils.handleException(e, "Network error")
                )
            } catch (e: Exception) {
                errorMessageInternal.postValue(
                    ApiErrorUtils.handleException(e, "Unexpected error")
                )
            }
        }.start()
    }
}
