package com.cyrobex.suggestion.screen.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * MainActivity passes
 * itself; the ViewModel reads the stored login and needs no context, so none is kept (holding the
 * activity would leak it).
 */
class MainViewModelFactory(@Suppress("UNUSED_PARAMETER") context: Context) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return MainViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
