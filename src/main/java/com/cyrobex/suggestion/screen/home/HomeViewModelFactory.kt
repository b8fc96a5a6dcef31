package com.cyrobex.suggestion.screen.home

import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.screen.base_activity.BaseViewModelFactory

/**
 * Builds HomeViewModel with
 * the ApiService, through the shared BaseViewModelFactory.
 */
class HomeViewModelFactory(apiService: ApiService) :
    ViewModelProvider.Factory by BaseViewModelFactory(apiService, HomeViewModel::class.java)
