/*
 * Creates SuggestionViewModel with the supplied ApiService when ViewModelProvider requests it, and
 * throws IllegalArgumentException for any other class.
 */
package com.cyrobex.suggestion.screen.suggestion_form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.apiService.ApiService

class SuggestionViewModelFactory(
    private val apiService: ApiService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This also matches when a supertype such as ViewModel is requested.
        if (modelClass.isAssignableFrom(SuggestionViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SuggestionViewModel(apiService) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
