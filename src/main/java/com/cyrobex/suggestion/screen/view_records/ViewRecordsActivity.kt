/*
 * Lets the user choose a from/to date range, confirms through a warning dialog, then starts
 * RecordslistActivity with both dates as month-first strings. onCreate inflates the binding, sets
 * up the header, shows today in both date labels and wires the listeners. It then requests user
 * rights (only when a network is available) and observes the result, storing whether any right has
 * auth code "A03". The two Calendar fields are the shared state: picker callbacks write them and
 * handleSubmit reads them. Logout goes through the same view model via the BaseActivity hooks.
 */
package com.cyrobex.suggestion.screen.view_records

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityViewRecordsBinding
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import timber.log.Timber

class ViewRecordsActivity : BaseActivity() {

    lateinit var binding: ActivityViewRecordsBinding

    /**
     * Both start at the current moment, and picked dates keep the time of day at which they were
     * picked. Comparisons therefore use full timestamps, not just calendar days.
     */
    val calendarFrom: Calendar = Calendar.getInstance()
    val calendarTo: Calendar = Calendar.getInstance()
    /**
     * Labels use day-first and the sent values use month-first, so the fifth of March shows with
     * 05 first but is sent with 03 first.
     */
    val displayFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    private val sendFormat = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault())

    /**
     * Lazy, so the Retrofit service is only built when the view model is first needed.
     */
    private val apiService by lazy { RetrofitInstance.create(ApiService::class.java) }

    private val viewModel: RecordsViewModel by lazy {
        // The factory hands apiService to the view model, and ViewModelProvider keeps the same
        // instance for this activity across configuration changes.
        ViewModelProvider(this, RecordsViewModelFactory(apiService))
            .get(RecordsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupHeaderAndButtons()
        initializeDefaultDates()
        setupClickListeners()

        // 🔥 Fetch and observe Rights API
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
        } else {
            // The observers below are registered even when this fetch is skipped, so errors or
            // rights already held by the view model still arrive.
            viewModel.fetchUserRights()
        }

        observeUserRights() // Observe additional auth rights
    }

    private fun setupHeaderAndButtons() {
        // The version shown is the fixed "1.0" formatted into R.string.app_version.
        binding.tvAppVersion.text = getString(
            R.string.app_version, "1.0"
        )
        setupHeader(binding.includeHeader.root)
        setHeaderTitle(getString(R.string.title_esg_data_viewer))
        showHomeButton(true)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling and then opens HomeActivity, so back always lands
        // on home.
        navigateToHome()
    }

    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    // ✅ Handle Logout (Common Function from BaseActivity)
    override fun getLogoutViewModel(): BaseViewModel = viewModel

    override fun onLogoutConfirmed() {
        // Logout needs a network; without one the loader is never shown and logoutUser is not
        // called.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
            return
        }

        showLoader(getString(R.string.logging_out))
        viewModel.logoutUser()
    }

    // ✅ Shows error using Common Dialog
    override fun showErrorDialog(message: String) =
        AppDialogUtils.showErrorDialog(this, message)

    // ✅ Default date initialization
    private fun initializeDefaultDates() {
        binding.textFromDateValue.text = displayFormat.format(calendarFrom.time)
        binding.textToDateValue.text = displayFormat.format(calendarTo.time)
    }

    // ✅ Setup click listeners
    private fun setupClickListeners() {
        binding.layoutFromDate.setOnClickListener {
            showDatePicker(calendarFrom) { selectedDate ->
                calendarFrom.time = selectedDate
                binding.textFromDateValue.text = displayFormat.format(selectedDate)

                // Keeps the range ordered: if the new From date passes To, To is moved forward to
                // the same date.
                if (calendarTo.before(calendarFrom)) {
                    calendarTo.time = selectedDate
                    binding.textToDateValue.text = displayFormat.format(selectedDate)
                }
            }
        }

        binding.layoutToDate.setOnClickListener {
            showDatePicker(calendarTo) { selectedDate ->
                if (selectedDate.before(calendarFrom.time)) {
                    showToast(getString(R.string.error_to_date_before_from_date))
                    return@showDatePicker
                }
                calendarTo.time = selectedDate
                binding.textToDateValue.text = displayFormat.format(selectedDate)
            }
        }

        binding.buttonSubmit.setOnClickListener {
            handleSubmit()
        }
        binding.includeHeader.imgHome.setOnClickListener {
            // Unlike back, the home icon only finishes this activity without starting
            // HomeActivity.
            finish()
        }
    }

    // ✅ Common DatePicker Dialog
    private fun showDatePicker(calendar: Calendar, onDateSelected: (Date) -> Unit) {
        val dialog = DatePickerDialog(
            this,
            { _, y, m, d ->
                val selected = Calendar.getInstance()
                // The month from the picker is zero-based, as Calendar expects, and the hour,
                // minute and second stay those of getInstance().
                selected.set(y, m, d)
                onDateSelected(selected.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Caps both pickers at the current time, so future dates cannot be chosen.
        dialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
        dialog.show()
    }

    // ✅ On Submit - validate & open the records list
    private fun handleSubmit() {
        val fromDateDisplay = binding.textFromDateValue.text.toString()
        val toDateDisplay = binding.textToDateValue.text.toString()

        // initializeDefaultDates always fills both labels, so these checks only matter if that
        // text is cleared elsewhere.
        if (fromDateDisplay.isEmpty()) return showToast(getString(R.string.error_select_from_date))
        if (toDateDisplay.isEmpty()) return showToast(getString(R.string.error_select_to_date))

        // Checks the order again before sending, since the labels and calendars are the values
        // actually submitted.
        if (calendarTo.before(calendarFrom))
            return showToast(getString(R.string.error_to_date_before_from_date))

        // The display text is not parsed; the month-first strings come straight from the
        // calendars.
        val fromDateSend = sendFormat.format(calendarFrom.time)
        val toDateSend = sendFormat.format(calendarTo.time)
        showWarningBeforeProceed(fromDateSend, toDateSend)
    }

    private fun openRecordsList(fromDate: String, toDate: String) {
        // The dates travel as string extras under these keys, and this activity is not finished,
        // so it stays on the back stack.
        val intent = Intent(this, RecordslistActivity::class.java).apply {
            putExtra("FROM_DATE", fromDate)
            putExtra("TO_DATE", toDate)
        }
        startActivity(intent)
    }

    fun showToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun showWarningBeforeProceed(fromDateSend: String, toDateSend: String) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // The !! calls throw if dialog_message lacks any of these ids.
        val imgIcon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)!!

        // Set texts
        txtTitle.text = "Please Note"
        txtMessage.text =
            "Fetching data for the selected date range may take some time. Please be patient."
        btnOk.text = getString(R.string.ok)

        // Set warning style
        imgIcon.setImageResource(R.drawable.ic_warning)
        txtTitle.setTextColor(getColor(R.color.warningYellow))

        // OK button click
        btnOk.setOnClickListener {
            // The dialog is dismissed and navigation happens only while the activity is still
            // alive.
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
                openRecordsList(fromDateSend, toDateSend)
            }
        }

        // Cancel button click
        btnCancel.setOnClickListener {
            if (!isFinishing && !isDestroyed) {
                dialog.dismiss()
            }
        }

        // Show dialog only if activity is alive
        if (!isFinishing && !isDestroyed) {
            dialog.show()
        }
    }



    // ✅ Observe Rights response & errors using LiveData
    private fun observeUserRights() {
        // Observe successful rights response
        viewModel.userRights.observe(this) { list ->
            if (!isFinishing && !isDestroyed) {
                Timber.d("UserRights API Response: $list")

                // Matches case-insensitively, and a null list counts as no rights.
                val hasAuth = list?.any { it.authCode.equals("A03", true) } ?: false

                // The flag is overwritten each time the observer fires, so it always reflects the
                // latest response.
                SharedPreferencesManager.saveBoolean("UserRights", hasAuth)
                if (hasAuth) {
                    Timber.i("✅ AuthCode 'A03' found in response. Saved UserRights = true")
                } else {
                    Timber.w("⚠️ AuthCode 'A03' NOT found in response. Saved UserRights = false")
                }
            }
        }

        // Observe error messages
        viewModel.errorMessage.observe(this) { error ->
            if (!isFinishing && !isDestroyed && error != null) {
                Timber.e("UserRights API Error: $error")
                // Only non-null errors are shown, so clearing the message to null in the view
                // model does not open a dialog.
                showErrorDialog(error)
            }
        }
    }

    // ✅ Clean up observers when activity destroyed
    override fun onDestroy() {
        super.onDestroy()
        Timber.d("ViewRecordsActivity destroyed, removing observers")
        // Detaches both observers that observeUserRights registered for this owner.
        viewModel.userRights.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
    }

}
