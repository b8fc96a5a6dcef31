package com.cyrobex.suggestion.screen.splash

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.cyrobex.suggestion.enumScreen.Screen
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

class SplashViewModel : ViewModel() {

    companion object {
        /**
         * Milliseconds, as postDelayed expects.
         */
        private const val SPLASH_SCREEN_DELAY = 3000L
    }

    // LiveData to observe in the Activity
    private val _navigateToScreen = MutableLiveData<Screen>()
    val navigateToScreen: LiveData<Screen> get() = _navigateToScreen

    /**
     * The callback runs on the main looper, which is why it can assign value directly instead of
     * using postValue.
     */
    fun startSplashScreenTimer() {
        // Delay the task by SPLASH_SCREEN_DELAY
        Handler(Looper.getMainLooper()).postDelayed({
            // Without a stored app settings URL the user has to configure the app first
            val url = SharedPreferencesManager.getString("app_settings_url")
            _navigateToScreen.value = if (url.isNullOrEmpty()) {
                Screen.APP_SETTINGS
            } else {
                Screen.LOGIN
            }
        }, SPLASH_SCREEN_DELAY)
    }
}
