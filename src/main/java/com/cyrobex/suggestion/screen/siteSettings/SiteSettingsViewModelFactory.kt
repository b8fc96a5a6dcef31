/*
 * Creates SiteSettingsViewModel with the supplied UserRepository, since the default factory cannot
 * pass a constructor argument.
 */
package com.cyrobex.suggestion.screen.siteSettings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.userRepository.UserRepository

class SiteSettingsViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for a supertype such as ViewModel also pass this check, and any other class
        // throws.
        if (modelClass.isAssignableFrom(SiteSettingsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SiteSettingsViewModel(userRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
