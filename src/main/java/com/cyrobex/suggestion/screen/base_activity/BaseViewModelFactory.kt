package com.cyrobex.suggestion.screen.base_activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.cyrobex.suggestion.apiService.ApiService

/**
 * Single reusable factory for all ViewModels extending BaseViewModel.
 * Automatically injects ApiService.
 */
class BaseViewModelFactory<T : BaseViewModel>(
    private val apiService: ApiService,
    private val viewModelClass: Class<T>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Passes when modelClass is viewModelClass or a supertype of it, such as BaseViewModel;
        // the configured class is built either way.
        if (modelClass.isAssignableFrom(viewModelClass)) {
            return try {
                // Requires a public constructor taking only ApiService; any reflection failure is
                // rethrown naming the class.
                viewModelClass.getConstructor(ApiService::class.java)
                    .newInstance(apiService) as VM
            } catch (e: Exception) {
                throw RuntimeException("Cannot create ViewModel: ${viewModelClass.simpleName}", e)
            }
        }
        throw IllegalArgumentException("Unknown ViewModel class: $modelClass")
    }
}
