package com.cyrobex.suggestion.screen.appSettings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.ActivityAppSettingsBinding
import com.cyrobex.suggestion.screen.login.LoginActivity
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

// The App settings screen: the user types the ERP API address, which is
// stored under "app_settings_url" (read by SplashViewModel and RetrofitInstance), then Login opens.

class AppSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAppSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Opened again from the header's API-settings button, the field shows the stored address.
        binding.etApiUrl.setText(SharedPreferencesManager.getString("app_settings_url") ?: "")
        binding.btnSave.setOnClickListener { saveApiUrl() }
    }

    private fun saveApiUrl() {
        val url = binding.etApiUrl.text.toString().trim()
        if (url.isEmpty()) {
            Toast.makeText(this, getString(R.string.app_settings_error_empty_url), Toast.LENGTH_SHORT).show()
            return
        }
        SharedPreferencesManager.saveString("app_settings_url", url)
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
