// Builds RecordsViewModel with the ApiService, through the shared BaseViewModelFactory.
package com.cyrobex.suggestion.screen.view_records

import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.screen.base_activity.BaseViewModelFactory

class RecordsViewModelFactory(apiService: ApiService) :
    ViewModelProvider.Factory by BaseViewModelFactory(apiService, RecordsViewModel::class.java)
