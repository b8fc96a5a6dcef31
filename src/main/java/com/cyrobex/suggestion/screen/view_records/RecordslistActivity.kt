/*
 * Shows the suggestion records for a date range that the launching intent supplies, and routes a
 * tapped record to an edit or a details screen. onCreate checks both dates and the network,
 * creating the loader only after those checks pass. loadSuggestionData then starts the view model
 * fetch and observes its raw JSON, which Gson parses into a ViewApiResponse before the list goes
 * to a SuggestionAdapter; every failure path ends in a dialog instead. A tap checks the stored
 * rights flag and the record's status to pick the target screen, and logout goes through the same
 * view model.
 */
package com.cyrobex.suggestion.screen.view_records

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityRecordslistBinding
import com.cyrobex.suggestion.modal.ViewApiResponse
import com.cyrobex.suggestion.modal.ViewSuggestionForm
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.LottieLoader
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class RecordslistActivity : BaseActivity() {

    private lateinit var binding: ActivityRecordslistBinding
    private lateinit var lottieLoader: LottieLoader
    private val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val sendFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    // Create ApiService and ViewModel
    private val apiService: ApiService by lazy {
        RetrofitInstance.create(ApiService::class.java)
    }

    /**
     * Built through RecordsViewModelFactory so that the view model receives the ApiService;
     * ViewModelProvider returns the same instance for this activity's store, and the logout flow
     * reuses it.
     */
    private val viewModel: RecordsViewModel by lazy {
        ViewModelProvider(
            this,
            RecordsViewModelFactory(apiService)
        ).get(RecordsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordslistBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupHeaderAndButtons()

        // Either value is null when the launching intent did not carry that extra.
        val (fromDate, toDate) = getDatesFromIntent()

        // Both dates must be present; otherwise the screen stops after showing the warning,
        // without starting a fetch or creating the loader.
        if (fromDate.isNullOrEmpty() || toDate.isNullOrEmpty()) {
            showCustomDialog("warning", "Invalid Dates", "From and To dates are required.")
            return
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            val title = getString(R.string.title_no_internet)
            val message = getString(R.string.msg_no_internet)
            showCustomDialog("internet", title, message)
            return
        }
        // This must run before loadSuggestionData, because the lateinit loader is shown there and
        // hidden inside both observers.
        lottieLoader = LottieLoader(this)

        // Fetch data for the given dates
        loadSuggestionData(fromDate, toDate)
    }

    private fun loadSuggestionData(fromDate: String, toDate: String) {
        lottieLoader.show("Loading suggestion data...")
        // The fetch starts before the observers attach; LiveData hands the latest value to an
        // observer once it becomes active, so a fast result is still delivered.
        viewModel.loadSuggestionEntries(fromDate, toDate)
        viewModel.suggestionEntries.observe(this) { jsonData ->
            lottieLoader.hide()
            Timber.d("Raw Suggestion Data Response: %s", jsonData)
            try {
                val gson = Gson()
                // An anonymous TypeToken subclass keeps the nested generic type, which erasure
                // would otherwise drop before Gson reads the JSON.
                val responseType =
                    object : TypeToken<ViewApiResponse<List<ViewSuggestionForm>>>() {}.type
                // Malformed JSON throws inside this try. A null result fails when it is assigned
                // to the non-null type. Both cases end in the parsing-error dialog below.
                val response: ViewApiResponse<List<ViewSuggestionForm>> =
                    gson.fromJson(jsonData, responseType)


                val list = response.data
                Timber.d(
                    "Parsed Suggestion Response: Success=%s, Message=%s, Data Size=%s",
                    response.success, response.message, list?.size ?: 0
                )

                // There are three outcomes: success with items fills the list; success with null
                // or empty data shows the "No Data" dialog; a failure shows the server's message.
                if (response.success) {
                    if (!list.isNullOrEmpty()) {
                        displaySuggestionData(list)
                    } else {
                        showCustomDialog(
                            "info",
                            "No Data",
                            "No suggestions available for the selected date range."
                        )
                    }
                } else {
                    showCustomDialog(
                        "error",
                        "Failed",
                        response.message
                    )
                }

            } catch (e: Exception) {
                Timber.e(e, "Failed to parse suggestion data response")
                showCustomDialog(
                    "error",
                    "Parsing Error",
                    "Unable to parse suggestion data."
                )

            }
        }

        // The loader is hidden for every emission, but the dialog appears only when the error is
        // non-null.
        viewModel.errorMessage.observe(this) { error ->
            lottieLoader.hide()
            Timber.e("Suggestion Data Fetch Error: %s", error)
            error?.let {
                showErrorDialog(it)
            }
        }
    }

    private fun displaySuggestionData(suggestions: List<ViewSuggestionForm>) {
        // The click lambda passes the tapped item to handleSuggestionClick, which decides where it
        // opens.
        val adapter = SuggestionAdapter(suggestions) { selectedItem ->
            handleSuggestionClick(selectedItem)
        }
        binding.recyclerInvoices.adapter = adapter
        // Tells the RecyclerView that changes in adapter content do not alter its own size, so it
        // can skip re-measuring.
        binding.recyclerInvoices.setHasFixedSize(true)
    }

    /**
     * With rights, a status that trims and lowercases to "pending" (for example " Pending ") opens
     * the edit screen, and any other status opens details. Without rights, details always opens.
     */
    private fun handleSuggestionClick(suggestion: ViewSuggestionForm) {
        if (hasUserRightA03()) {
            // Check status
            val status = suggestion.sugStatus?.trim()?.lowercase()
            if (!status.isNullOrEmpty() && status == "pending") {
                // Pending suggestions open in the edit screen
                navigateToEditRecordsActivity(suggestion)
            } else {
                // Navigate to details screen if NOT pending
                navigateToSuggestionDetails(suggestion)
            }
        } else {
            Timber.w("\u26a0\ufe0f Access denied. User does NOT have A03 rights.")
            // Navigate to details screen anyway
            navigateToSuggestionDetails(suggestion)
        }
    }

    private fun navigateToSuggestionDetails(suggestion: ViewSuggestionForm) {
        Timber.d("Clicked suggestion: ${suggestion.sugNo}")
        val intent = Intent(this, RecordsDetailsActivity::class.java)
        // The item goes under the key "EXTRA_SUGGESTION_ITEM". putExtra needs a Parcelable or
        // Serializable value, so ViewSuggestionForm has to stay one of those.
        intent.putExtra("EXTRA_SUGGESTION_ITEM", suggestion)
        startActivity(intent)
    }

    private fun navigateToEditRecordsActivity(suggestion: ViewSuggestionForm) {
        Timber.d("Clicked suggestion: ${suggestion.sugNo}")
        val intent = Intent(this, EditRecordsActivity::class.java)
        intent.putExtra("EXTRA_SUGGESTION_ITEM", suggestion)
        startActivity(intent)
    }

    private fun hasUserRightA03(): Boolean {
        // A missing "UserRights" preference reads as false, so an unset flag means the user has no
        // edit access.
        val hasRight = SharedPreferencesManager.getBoolean("UserRights", false)
        if (hasRight) Timber.i("\u2705 User has A03 rights") else Timber.w("\u26a0\ufe0f User does NOT have A03 rights")
        return hasRight
    }


    private fun setupHeaderAndButtons() {
        // The footer version string is formatted with the literal "1.0", not read from the build.
        binding.includeFooter.tvAppVersion.text = getString(R.string.app_version, "1.0")

        setupHeader(binding.includeHeader.root)
        setHeaderTitle(getString(R.string.title_esg_data_viewer))

        showHomeButton(true)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    /**
     * The default back handling runs first, then Home is started explicitly and this screen
     * finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToHome()
    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish() // Close current screen
    }

    /**
     * BaseActivity drives logout through the view model returned here.
     */
    override fun getLogoutViewModel(): BaseViewModel? {
        return viewModel
    }

    /**
     * Logout is attempted only with a network connection. Offline, the user sees the no-internet
     * message and logoutUser is not called.
     */
    override fun onLogoutConfirmed() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
        } else {
            showLoader(getString(R.string.logging_out))
            viewModel.logoutUser()
        }
    }

    private fun getDatesFromIntent(): Pair<String?, String?> {

        val fromDate = intent.getStringExtra("FROM_DATE")
        val toDate = intent.getStringExtra("TO_DATE")
        return Pair(fromDate, toDate)
    }

    /**
     * The type selects the icon. Unknown types, including the "info" passed for empty results,
     * fall back to the error icon. The !! calls throw if dialog_message lacks any of the four ids.
     */
    fun showCustomDialog(type: String, title: String, message: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val icon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!

        txtTitle.text = title
        txtMessage.text = message
        btnOk.text = getString(R.string.btn_ok) // from strings.xml

        // Set icon based on type
        val iconRes = when (type) {
            "success" -> R.drawable.vec_icon_green_tick
            "error" -> R.drawable.ic_error
            "internet" -> R.drawable.baseline_wifi_off_24
            "warning" -> R.drawable.ic_warning
            else -> R.drawable.ic_error
        }

        icon.setImageResource(iconRes)

        btnOk.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Sends every error-dialog request here, from the fetch observer and from offline logout, to
     * AppDialogUtils.
     */
    override fun showErrorDialog(message: String) {
        AppDialogUtils.showErrorDialog(this, message)
    }
}
