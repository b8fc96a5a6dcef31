// The view model of the four record screens, written for the first commit's callers.
package com.cyrobex.suggestion.screen.view_records

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.modal.CompanyConnectionResponse
import com.cyrobex.suggestion.modal.UpdateSuggestion
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.utlis.ApiErrorUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import timber.log.Timber

/**
 * Shared by the four record screens. Failures of the three fetch calls are posted to
 * errorMessageInternal (observed by ViewRecordsActivity and RecordslistActivity), while
 * updateSuggestion reports failures through error (observed by EditRecordsActivity).
 * Successful entries and verify replies are posted as the raw JSON text; the screens parse it.
 */
class RecordsViewModel(apiService: ApiService) : BaseViewModel(apiService) {
    private val _userRights = MutableLiveData<List<CompanyConnectionResponse>>()
    private val _suggestionEntries = MutableLiveData<String>()
    private val _suggestionImages = MutableLiveData<ResponseBody>()
    private val _submitSuggestionResult = MutableLiveData<String>()
    private val _error = MutableLiveData<String>()
    val error: LiveData<String> = _error

    val userRights: LiveData<List<CompanyConnectionResponse>> get() = _userRights
    val suggestionEntries: LiveData<String> get() = _suggestionEntries
    val suggestionImages: LiveData<ResponseBody> get() = _suggestionImages
    val submitSuggestionResult: LiveData<String> get() = _submitSuggestionResult


    fun fetchUserRights() =
        fetch({ apiService.fetchUserRights("SUGGESTIONFORM") }) { _userRights.postValue(it) }

    // string() consumes the body, so it is read once here and that text is posted. A reply with
    // Success false is still posted: the screen shows its Message.
    fun loadSuggestionEntries(fromDate: String, toDate: String) =
        fetch({ apiService.getSuggestionEntries(fromDate, toDate) }) { _suggestionEntries.postValue(it.string()) }

    // Retrofit buffers a ResponseBody reply, so the observers read it without network access. It
    // can be read only once.
    fun loadSuggestionImages(suggestionId: Int) =
        fetch({ apiService.getSuggestionImages(suggestionId) }) { _suggestionImages.postValue(it) }

    /** Runs [call] on IO and hands a successful body to [onSuccess]; failures go to errorMessage. */
    private fun <T> fetch(call: () -> Call<T>, onSuccess: (T) -> Unit) {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    call().also { Timber.tag("API").d("Request → ${it.request().url}") }.execute()
                }
                Timber.tag("API").d("Response Code → ${response.code()}")
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    errorMessageInternal.postValue(ApiErrorUtils.extractErrorMessage(response))
                }
            } catch (e: IOException) {
                errorMessageInternal.postValue(ApiErrorUtils.handleException(e, "Network error"))
            } catch (e: Exception) {
                errorMessageInternal.postValue(ApiErrorUtils.handleException(e, "Unexpected error"))
            }
        }
    }

    fun updateSuggestion(request: UpdateSuggestion) {
        // The whole block runs on IO, so every result is delivered with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Timber.d("Verifying Suggestion: %s", request)

                val response = apiService.verifySuggestion(request).execute()

                if (response.isSuccessful && response.body() != null) {
                    val rawJson = response.body()!!.string()
                    Timber.tag("API").d("Raw Response Body → $rawJson")
                    // The raw JSON string is posted unparsed, and the observer interprets it.
                    _submitSuggestionResult.postValue(rawJson)
                } else {
                    val parsedError = ApiErrorUtils.extractErrorMessage(response)
                    Timber.e("API Error -> Code: %s, Message: %s", response.code(), parsedError)
                    _error.postValue(parsedError)
                }
            } catch (e: IOException) {
                Timber.e(e, "Network error while verifying Suggestion")
                _error.postValue("Network error: ${e.localizedMessage}")
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error while verifying Suggestion")
                _error.postValue("Unexpected error: ${e.localizedMessage}")
            }
        }
    }
}
