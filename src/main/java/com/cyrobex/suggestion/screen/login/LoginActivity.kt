package com.cyrobex.suggestion.screen.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.bottomsheet.InternetBottomSheet
import com.cyrobex.suggestion.databinding.ActivityLoginBinding
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsActivity
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

// The Login screen, driven by LoginViewModel: a refused login shows its
// message in tvError; a successful one stores the LoginResponse JSON under "user_details" (read by
// Home, the suggestion form and the main screen) and opens Site settings.

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnLogin.setOnClickListener {
            binding.tvError.visibility = View.GONE
            viewModel.login(binding.etUserCode.text.toString().trim(), binding.etPassword.text.toString())
        }

        setupObservers()
    }

    private fun setupObservers() {
        // The first element is the success text or the message to show; the second is the raw
        // JSON of the reply (null for the checks done before any request).
        viewModel.loginStatus.observe(this) { status ->
            if (status.first == getString(R.string.login_successful)) {
                status.second?.let { SharedPreferencesManager.saveString("user_details", it) }
                startActivity(Intent(this, SiteSettingsActivity::class.java))
                finish()
            } else {
                binding.tvError.text = status.first
                binding.tvError.visibility = View.VISIBLE
            }
        }

        viewModel.isLoading.observe(this) { loading ->
            binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
            binding.btnLogin.isEnabled = !loading
        }

        viewModel.showNoInternetAlert.observe(this) { show ->
            if (show) {
                InternetBottomSheet.newInstance(getString(R.string.error_no_internet_title))
                    .show(supportFragmentManager, "InternetBottomSheet")
                viewModel.onNoInternetAlertShown()
            }
        }
    }
}
