/*
 * Shows the splash layout and then waits for SplashViewModel to emit a Screen. Depending on that
 * value it opens either the login screen or the app settings screen. Either way the splash
 * activity finishes itself after starting the next one.
 */
package com.cyrobex.suggestion.screen.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.ActivitySplashBinding
import com.cyrobex.suggestion.enumScreen.Screen
import com.cyrobex.suggestion.screen.appSettings.AppSettingsActivity
import com.cyrobex.suggestion.screen.login.LoginActivity

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * The viewModels() delegate ties this instance to the activity, so it is created lazily on
     * first access.
     */
    private val splashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize ViewBinding
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The version shown is the fixed text "1.0", formatted into the app_version string
        // resource.
        binding.textViewCompanyName.text = getString(R.string.app_version, "1.0")

        // Observe navigation events from ViewModel
        splashViewModel.navigateToScreen.observe(this) { screen ->
            when (screen) {
                // Any other Screen value is ignored, so the splash stays on screen.
                Screen.LOGIN -> navigateToLogin()
                Screen.APP_SETTINGS -> navigateToAppSettings()
                else -> {}
            }
        }

        // Start splash screen timer
        splashViewModel.startSplashScreenTimer()
    }

    private fun navigateToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Finishing removes the splash from the back stack, so pressing Back on the login screen
        // does not reopen it.
        finish()
    }

    private fun navigateToAppSettings() {
        startActivity(Intent(this, AppSettingsActivity::class.java))
        finish()
    }
}
