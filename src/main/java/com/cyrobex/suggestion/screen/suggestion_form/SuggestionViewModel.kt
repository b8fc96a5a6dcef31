/*
 * Loads the user's rights and the suggestion concerns from the API, and submits a suggestion form,
 * exposing each result as read-only LiveData. Every operation launches in viewModelScope and runs
 * a blocking execute() on the IO dispatcher. It then posts either the body or an error text.
 * Failures from the two fetches go to errorMessageInternal from BaseViewModel, while submit
 * failures go to this class's own error stream. The three operations share no state, so they can
 * be called in any order.
 */
package com.cyrobex.suggestion.screen.suggestion_form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.constants.Constants
import com.cyrobex.suggestion.modal.CompanyConnectionResponse
import com.cyrobex.suggestion.modal.Concern
import com.cyrobex.suggestion.modal.SuggestionConcernsResponse
import com.cyrobex.suggestion.modal.SuggestionFormRequest
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.utlis.ApiErrorUtils
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class SuggestionViewModel(apiService: ApiService) : BaseViewModel(apiService) {
    private val _userRights = MutableLiveData<List<CompanyConnectionResponse>>()
    private val _suggestionConcerns = MutableLiveData<List<Concern>>()
    private val _submitSuggestionResult = MutableLiveData<String>()
    private val _error = MutableLiveData<String>()
    /**
     * Only submitSuggestionForm writes this stream.
     */
    val error: LiveData<String> = _error

    val userRights: LiveData<List<CompanyConnectionResponse>> get() = _userRights
    val suggestionConcerns: LiveData<List<Concern>> get() = _suggestionConcerns
    val submitSuggestionResult: LiveData<String> get() = _submitSuggestionResult


    fun fetchUserRights()
    {
        viewModelScope.launch {
            try {
                // Only the blocking call runs on IO; the response comes back to the launching
                // coroutine's dispatcher for the checks below.
                val response = withContext(Dispatchers.IO) {
                    val call = apiService.fetchUserRights(Constants.pstrModuleCode)
                    Timber.tag("API").d("Request → fetchUserRights(moduleCode=${Constants.pstrModuleCode})")
                    call.execute()
                }

                Timber.tag("API").d("Response Code → ${response.code()}")

                // A success code with a null body is still routed to the error path.
                if (response.isSuccessful && response.body() != null) {
                    _userRights.postValue(response.body())
                } else {
                    val parsedError = ApiErrorUtils.extractErrorMessage(response)
                    errorMessageInternal.postValue(parsedError)
                }

            } catch (e: IOException) {
                // IOException is caught before the general Exception, so network failures get
                // their own label.
                errorMessageInternal.postValue(ApiErrorUtils.handleException(e, "Network error"))
            } catch (e: Exception) {
                errorMessageInternal.postValue(ApiErrorUtils.handleException(e, "Unexpected error"))
            }
        }
    }


    fun fetchSuggestionConcerns()
    {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    // Unlike fetchUserRights, this passes a fixed code rather than
                    // Constants.pstrModuleCode.
                    val call = apiService.fetchSuggestionConcerns("01001")
                    Timber.tag("API").d("Request → fetchSuggestionConcerns()")
                    call.execute()
                }

                if (response.isSuccessful && response.body() != null) {
                    // The body is a one-shot stream, so it is read once into rawJson and reused
                    // for both logging and parsing.
                    val rawJson = response.body()!!.string()
                    Timber.tag("API").d("Response Body → $rawJson")

                    val suggestionConcerns = Gson().fromJson(rawJson, SuggestionConcernsResponse::class.java)

                    // A 2xx reply is not enough: the success flag in the parsed envelope decides
                    // between posting data and posting its message.
                    if(suggestionConcerns.success )
                    {
                        _suggestionConcerns.postValue(suggestionConcerns.data)
                    }
                    else
                    {
                        errorMessageInternal.postValue(suggestionConcerns.message)
                    }

                } else {
                    val parsedError = ApiErrorUtils.extractErrorMessage(response)
                    errorMessageInternal.postValue(parsedError)
                }

            } catch (e: Exception) {
                errorMessageInternal.postValue(ApiErrorUtils.handleException(e, "Unexpected error"))
            }
        }
    }



    /**
     * Built once per ViewModel and used only to format log output.
     */
    private val gsonPretty: Gson = GsonBuilder().setPrettyPrinting().create()

    fun submitSuggestionForm(request: SuggestionFormRequest) {
        // The whole coroutine, including body reads, runs on IO, so every LiveData update must use
        // postValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Timber.d("Submitting Suggestion Form: %s", request)

                val response = apiService.insertSuggestion(request).execute()

                // Log request info
                val httpRequest = response.raw().request
                Timber.d("Request URL: %s", httpRequest.url)
                Timber.d("Request Method: %s", httpRequest.method)
                Timber.d("Request Headers: %s", httpRequest.headers)
                if (response.isSuccessful && response.body() != null) {
                    val rawJson = response.body()!!.string()
                    Timber.tag("API").d("Raw Response Body → $rawJson")

                    // A pretty-printing failure is caught locally, so a body that is not JSON is
                    // still posted as the result.
                    try {
                        val prettyJson = gsonPretty.toJson(JsonParser.parseString(rawJson))
                        Timber.tag("API").d("Pretty Response → \n$prettyJson")
                    } catch (e: Exception) {
                        Timber.tag("API").e(e, "Failed to pretty-print JSON")
                    }

                    // Observers receive the raw response text, not a parsed object.
                    _submitSuggestionResult.postValue(rawJson)
                } else {
                    // The error body may be absent. For example, code 500 with no body and message
                    // "Internal Server Error" posts "Error 500: Internal Server Error".
                    val errorBody = response.errorBody()?.string()
                    Timber.e("API Error -> Code: %s, Message: %s, ErrorBody: %s",
                        response.code(), response.message(), errorBody)
                    _error.postValue("Error ${response.code()}: ${errorBody ?: response.message()}")
                }
            } catch (e: IOException) {
                Timber.e(e, "Network error while submitting Suggestion Form")
                _error.postValue("Network error: ${e.localizedMessage}")
            } catch (e: Exception) {
                Timber.e(e, "Unexpected error while submitting Suggestion Form")
                _error.postValue("Unexpected error: ${e.localizedMessage}")

            }
        }
    }
}
