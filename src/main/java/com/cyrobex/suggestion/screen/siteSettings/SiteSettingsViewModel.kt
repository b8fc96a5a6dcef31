/*
 * Loads site details and accounting details through UserRepository and hands them to the UI as
 * read-only LiveData. Each fetch launches a coroutine in viewModelScope, calls a callback-based
 * repository method and posts either the error string or the result. Both fetches report failures
 * through the same errorMessage, so an observer cannot tell which request failed. A submission
 * instead returns its own LiveData carrying the error and message pair.
 */
package com.cyrobex.suggestion.screen.siteSettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyrobex.suggestion.userRepository.UserRepository
import kotlinx.coroutines.launch

class SiteSettingsViewModel(private val userRepository: UserRepository) : ViewModel() {

    /**
     * Each private MutableLiveData is written only inside this class; the getter below exposes it
     * as read-only LiveData.
     */
    private val _siteDetails = MutableLiveData<String?>()
    val siteDetails: LiveData<String?> get() = _siteDetails

    private val _accountingDetails = MutableLiveData<String?>()
    val accountingDetails: LiveData<String?> get() = _accountingDetails

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> get() = _errorMessage

    fun fetchSiteDetails() {
        viewModelScope.launch {
            // A non-null error is posted instead of the details, so siteDetails keeps its previous
            // value when the request fails.
            userRepository.getSiteDetails { error, details ->
                if (error != null) {
                    _errorMessage.postValue(error) // Use postValue since this might be in a background thread
                } else {
                    _siteDetails.postValue(details)
                }
            }
        }
    }

    fun fetchAccountingDetails(siteCode: String) {
        viewModelScope.launch {
            userRepository.getAccountingDetails(siteCode) { error, details ->
                if (error != null) {
                    _errorMessage.postValue(error) // Use postValue since this might be in a background thread
                } else {
                    _accountingDetails.postValue(details)
                }
            }
        }
    }

    fun submitAccountingDetails(coCode: String, siteCode: String, pkId: Int): LiveData<Pair<String?, String?>> {
        // Each call gets a new LiveData, so an observer sees only this submission's result, which
        // stays empty until the callback runs.
        val result = MutableLiveData<Pair<String?, String?>>()
        viewModelScope.launch {
            userRepository.submitCompanyData(coCode, siteCode, pkId) { error, message ->
                result.postValue(Pair(error, message))
            }
        }
        return result
    }
}
