package com.cyrobex.suggestion.screen.home

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityHome2Binding
import com.cyrobex.suggestion.modal.AccountingDetailsResponse
import com.cyrobex.suggestion.modal.LoginResponse
import com.cyrobex.suggestion.modal.SitesSelectionResponse
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.suggestion_form.SuggestionActivity
import com.cyrobex.suggestion.screen.view_records.ViewRecordsActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.MediaUtils
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

class HomeActivity : BaseActivity() {

    private lateinit var binding: ActivityHome2Binding
    private val apiService: ApiService by lazy { RetrofitInstance.create(ApiService::class.java) }
    private val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this, HomeViewModelFactory(apiService))[HomeViewModel::class.java]
    }

    /**
     * Registered in the property initializer because result launchers must be registered before
     * the activity is started.
     */
    private val deleteMediaLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Toast.makeText(this, "User denied media deletion", Toast.LENGTH_SHORT).show()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHome2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        setupApiAndHeader()
        setupUserInterface()
        setupClickListeners()
        setupObservers()

        // Deletion runs now only if permissions are already held; otherwise it waits for
        // onRequestPermissionsResult.
        if (MediaUtils.checkAndRequestPermissions(this)) {
            MediaUtils.deleteAllMedia(this, deleteMediaLauncher)
        }
    }

    private fun setupApiAndHeader() {
        setupHeader(binding.includeHeader.root)
        setHeaderTitle(getString(R.string.app_name))
        showHomeButton(false)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    /**
     * logoutUser is called on this same instance, so its events reach whoever observes the
     * returned ViewModel.
     */
    override fun getLogoutViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onLogoutConfirmed() {
        // Checked before showing the loader, so no loader appears when offline.
        if (!NetworkUtils.isNetworkAvailable(this)){
            showErrorDialog(getString(R.string.msg_no_internet))
        }else {
            showLoader(getString(R.string.logging_out))
            viewModel.logoutUser() // centralized logout in BaseViewModel
        }
    }

    override fun showErrorDialog(message: String) {
        AppDialogUtils.showErrorDialog(this, message)
    }

    private fun setupUserInterface() {
        // Gson returns null for null or empty JSON, which is why each response below is read with
        // ?.
        val loginResponse = Gson().fromJson(
            SharedPreferencesManager.getString("user_details"),
            LoginResponse::class.java
        )
        val siteResponse = Gson().fromJson(
            SharedPreferencesManager.getString("SiteDetails"),
            SitesSelectionResponse::class.java
        )
        val accountingResponse = Gson().fromJson(
            SharedPreferencesManager.getString("AccountingDetails"),
            AccountingDetailsResponse::class.java
        )

        // Hide home icon and set header title
        binding.includeHeader.imgHome.visibility = View.GONE
        binding.includeHeader.txtHeader.text = getString(R.string.app_name)
        // With no stored login this shows a single space rather than failing.
        binding.tvUserName.text = "${loginResponse?.firstName.orEmpty()} ${loginResponse?.lastName.orEmpty()}"
        binding.tvAccountPeriod.text = accountingResponse?.finPeriod.orEmpty()
        binding.tvSiteName.text = siteResponse?.siteName.orEmpty()
        // The version is a fixed "1.0" passed into the string resource.
        binding.tvAppVersion.text = getString(R.string.app_version, "1.0")
    }

    private fun setupClickListeners() {
        binding.includeEsgEntry.lytTransporterEntryCard.setOnClickListener {
            startActivity(Intent(this, SuggestionActivity::class.java))
        }

        binding.includeEsgDetails.cardTransporterDetail.setOnClickListener {
            startActivity(Intent(this, ViewRecordsActivity::class.java))
        }
    }

    private fun setupObservers() {
        // The result is only logged; the screen does not change from it.
        viewModel.userRights.observe(this) { rights ->
            println("✅ User rights fetched: $rights")
        }

        // Show API errors in a dialog
        viewModel.errorMessage.observe(this) { message ->
            if (!message.isNullOrEmpty()) showErrorDialog(message)
        }
    }

    private fun fetchUserRights() {
        viewModel.fetchUserRights("SUGGESTION")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only MediaUtils' request code triggers deletion; other codes are left to the superclass.
        if (requestCode == MediaUtils.REQUEST_CODE_MEDIA) {
            // all() is true on an empty array, so an interrupted request with no results also
            // attempts deletion.
            if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                MediaUtils.deleteAllMedia(this, deleteMediaLauncher)
            } else {
                Toast.makeText(this, "Permission denied!", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
