// Builds RecordsViewModel with the ApiService.
package com.cyrobex.suggestion.screen.view_records

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.apiService.ApiService

class RecordsViewModelFactory(
    private val apiService: ApiService
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts RecordsViewModel or any supertype of it (the screens also use it as
        // BaseViewModel). Any other class throws.
        if (modelClass.isAssignableFrom(RecordsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return RecordsViewModel(apiService) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
