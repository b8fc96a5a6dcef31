/*
 * Lets the user pick a company site and then an accounting period, confirm both, submit them, and
 * store them before opening the home screen. onCreate shows the loader, wires the listeners,
 * attaches the observers and then requests the site list if the device is online. The site list
 * fills the first spinner. Choosing a site requests that site's accounting periods, which fill the
 * second spinner. Save validates, asks for confirmation, submits, and on success writes both
 * choices to shared preferences and moves to HomeActivity. The two selection fields are set by the
 * spinner listeners and read by the dialog, the submit call and the navigation step.
 */
package com.cyrobex.suggestion.screen.siteSettings

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.bottomsheet.ErrorBottomSheet
import com.cyrobex.suggestion.bottomsheet.InternetBottomSheet
import com.cyrobex.suggestion.databinding.ActivitySiteSettingBinding
import com.cyrobex.suggestion.modal.AccountingDetailsResponse
import com.cyrobex.suggestion.modal.SitesSelectionResponse
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.userRepository.UserRepository
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.JsonParser
import com.cyrobex.suggestion.utlis.LottieLoader
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

//Site settings screen to select the company site and the accounting period

class SiteSettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySiteSettingBinding
    private lateinit var lottieLoader: LottieLoader
    /**
     * Created lazily on first access through the factory, with a repository built on this
     * activity.
     */
    private val viewModel: SiteSettingsViewModel by viewModels {
        SiteSettingsViewModelFactory(UserRepository(this))
    }

    /**
     * Null until the site spinner reports its first selection; read by the confirm dialog,
     * callSubmit and navigateToDashboard.
     */
    private var selectedSiteDetails: SitesSelectionResponse? = null
    private var selectedAccountingDetails: AccountingDetailsResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySiteSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lottieLoader = LottieLoader(this)
        // Hidden again by the site-list observer or the error observer, whichever fires first, or
        // at once when offline, since no fetch then runs.
        lottieLoader.show() // initially show lottie

        setupUI()
        // Observers are attached before loadData so the site-list observer exists when the first
        // fetch is started.
        setupObservers()
        loadData()
    }

    private fun setupUI() {
        binding.layoutHeader.txtHeader.text =
            getString(R.string.select_company_site_and_accounting_period)
        binding.layoutHeader.btnHeaderHelp.visibility = View.GONE
        binding.layoutHeader.btnHeaderAction.visibility = View.GONE
        binding.layoutHeader.btnDefaultBack.setOnClickListener { finish() }

        binding.btnCancel.setOnClickListener { finish() }
        binding.btnSave.setOnClickListener { saveSiteAndAccountingDetails() }

        binding.spinnerSiteCode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // A Spinner reports position 0 as selected once an adapter with items is set, so
            // filling the site list immediately triggers the accounting fetch for the first site.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Items always come from the SiteCodeAdapter built from parseSiteDetails, so the
                // cast matches that adapter's element type.
                val selectedItem = parent?.getItemAtPosition(position) as SitesSelectionResponse
                selectedSiteDetails = selectedItem
                lottieLoader.show() // show loader when fetching accounting details

                // Offline, the loader just shown is hidden again and no accounting fetch runs, so
                // the accounting spinner keeps its previous contents.
                if (!NetworkUtils.isNetworkAvailable(applicationContext)) {
                    lottieLoader.hide()
                    showNoInternetAlert()
                } else {
                    // A site without a code is sent as an empty string rather than skipped.
                    viewModel.fetchAccountingDetails(selectedItem.siteCode ?: "")
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        binding.spinnerAccounting.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Refilling the accounting adapter after a site change fires this again for the
                // new first item, replacing the earlier choice.
                selectedAccountingDetails = parent?.getItemAtPosition(position) as AccountingDetailsResponse
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setupObservers() {
        // A null value is ignored and leaves the loader showing. An empty string yields an empty
        // spinner, which later fails validation.
        viewModel.siteDetails.observe(this, Observer { response ->
            if (response != null) {
                lottieLoader.hide()
                val siteList = parseSiteDetails(response)
                binding.spinnerSiteCode.adapter = SiteCodeAdapter(this, R.layout.spinner_item, siteList)
            }
        })

        viewModel.accountingDetails.observe(this, Observer { response ->
            if (response != null) {
                lottieLoader.hide()
                val accountingList = parseAccountingDetails(response)
                binding.spinnerAccounting.adapter = AccountingCodeAdapter(this, R.layout.spinner_item, accountingList)
            }
        })

        // Shared by both fetches, so a failure of either one hides the loader and shows the text
        // as a toast.
        viewModel.errorMessage.observe(this, Observer { error ->
            if (error != null) {
                lottieLoader.hide()
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun loadData() {
        // Offline at start, nothing is fetched and there is no automatic retry. The user must
        // leave and reopen the screen.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            lottieLoader.hide()
            showNoInternetAlert()
        } else {
            viewModel.fetchSiteDetails()
        }
    }

    private fun parseSiteDetails(response: String?): List<SitesSelectionResponse> {
        // Null or empty text returns an empty list without calling Gson.
        if (response.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<SitesSelectionResponse>>() {}.type
        return JsonParser.gson.fromJson(response, type)
    }

    private fun parseAccountingDetails(response: String?): List<AccountingDetailsResponse> {
        if (response.isNullOrEmpty()) return emptyList()
        val type = object : TypeToken<List<AccountingDetailsResponse>>() {}.type
        return JsonParser.gson.fromJson(response, type)
    }

    /**
     * Checks the spinners' selected items directly rather than the selection fields. A spinner
     * with no items has a null selectedItem, which becomes an empty string here.
     */
    private fun validateInputFields(): Boolean {
        val selectedSiteCode = binding.spinnerSiteCode.selectedItem?.toString() ?: ""
        val selectedAccountingCode = binding.spinnerAccounting.selectedItem?.toString() ?: ""

        return when {
            selectedSiteCode.isEmpty() -> {
                Toast.makeText(this, getString(R.string.fill_site_code), Toast.LENGTH_SHORT).show()
                false
            }
            selectedAccountingCode.isEmpty() -> {
                Toast.makeText(this, getString(R.string.fill_accounting_code), Toast.LENGTH_SHORT).show()
                false
            }
            else -> true
        }
    }

    private fun saveSiteAndAccountingDetails() {
        if (!validateInputFields()) return
        showConfirmAlertDialog()
    }

    private fun showConfirmAlertDialog() {
        // The message is filled with the selected site name and financial period, so it reflects
        // whatever the listeners last stored.
        AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher_round)
            .setTitle(getString(R.string.confirm))
            .setMessage(
                getString(
                    R.string.confirm_message,
                    selectedSiteDetails?.siteName,
                    selectedAccountingDetails?.finPeriod
                )
            )
            .setPositiveButton(getString(R.string.yes)) { dialog, _ ->
                dialog.dismiss()
                // Connectivity is checked again at confirmation time, and the loader is shown only
                // when the submission actually starts.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    showNoInternetAlert()
                } else {
                    lottieLoader.show()
                    callSubmit()
                }
            }
            .setNegativeButton(getString(R.string.no)) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    private fun navigateToDashboard() {
        // Both choices are required. Each is saved under its own key, and then this activity
        // finishes so Back from HomeActivity does not return here.
        if (selectedSiteDetails != null && selectedAccountingDetails != null) {
            SharedPreferencesManager.saveObject("SiteDetails", selectedSiteDetails!!)
            SharedPreferencesManager.saveObject("AccountingDetails", selectedAccountingDetails!!)
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            Toast.makeText(this, getString(R.string.error_missing_details), Toast.LENGTH_SHORT).show()
        }
    }

    private fun handleError(error: String) {
        // The tag names the sheet in the fragment manager.
        ErrorBottomSheet.newInstance(error).show(supportFragmentManager, "ErrorBottomSheet")
    }

    private fun showNoInternetAlert() {
        val title = getString(R.string.error_no_internet_title)
        InternetBottomSheet.newInstance(title).show(supportFragmentManager, "InternetBottomSheet")
    }
    /**
     * A new LiveData is observed on every submit. Success is decided only by the first tuple
     * element matching the login_successful string; any other value is the failure text and goes
     * to the error sheet.
     */
    private fun callSubmit() {
        // Missing values are sent as empty codes and a PKId of 0. Validation normally prevents
        // this, because Save requires both spinners to have a selection.
        viewModel.submitAccountingDetails(
            selectedSiteDetails?.coCode ?: "",
            selectedSiteDetails?.siteCode ?: "",
            selectedAccountingDetails?.PKId ?: 0
        ).observe(this) { callTuple ->
            if (callTuple.first == getString(R.string.login_successful)) {
                lottieLoader.hide()
                navigateToDashboard()
            } else {
                lottieLoader.hide()
                // A null first element is passed to the error sheet as the text "null", since
                // toString is called on it.
                handleError(callTuple.first.toString())
            }
        }
    }


}
