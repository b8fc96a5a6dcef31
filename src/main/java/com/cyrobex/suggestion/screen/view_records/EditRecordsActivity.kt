/*
 * Displays one suggestion received through the launching intent, lets the user edit three text
 * fields and the benefit descriptions, and sends the result as an update through RecordsViewModel.
 * onCreate binds views, registers observers, reads the extra, fills the rows and requests the
 * suggestion image. Submitting builds an UpdateSuggestion and shows a loader. The result observer
 * hides the loader and parses the raw JSON, then opens a success dialog that returns to
 * HomeActivity, or an error dialog. The image response is parsed as raw JSON, and its Base64 field
 * is decoded into a bitmap that opens full screen when tapped.
 */
package com.cyrobex.suggestion.screen.view_records

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityEditRecordsBinding
import com.cyrobex.suggestion.databinding.ItemRowEditetLabelValueBinding
import com.cyrobex.suggestion.databinding.ItemRowLabelValueBinding
import com.cyrobex.suggestion.modal.NewSuggestionDetail
import com.cyrobex.suggestion.modal.SugApiResponse
import com.cyrobex.suggestion.modal.UpdateSuggestion
import com.cyrobex.suggestion.modal.ViewSuggestionDetail
import com.cyrobex.suggestion.modal.ViewSuggestionForm
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.LottieLoader

import org.json.JSONObject

import timber.log.Timber

class EditRecordsActivity : BaseActivity() {

    private lateinit var binding: ActivityEditRecordsBinding
    /**
     * Holds the editable benefit rows; onSubmitClicked reads the edited values back from it
     * through getUpdatedBenefits.
     */
    private lateinit var adapter: EditBenefitsAdapter
    private var decodedBitmap: Bitmap? = null
    /**
     * Set once in onCreate from the intent extra; stays null when the extra is absent, in which
     * case no rows are filled and a submit sends sugId 0.
     */
    private var selectedSuggestion: ViewSuggestionForm? = null
    private var lottieLoader: LottieLoader? = null


    private val apiService: ApiService by lazy { RetrofitInstance.create(ApiService::class.java) }
    /**
     * Lazy, so the ViewModel is first obtained when setupObservers runs; the factory supplies the
     * shared apiService, and ViewModelProvider returns the same instance for this activity across
     * configuration changes.
     */
    private val viewModel: RecordsViewModel by lazy {
        ViewModelProvider(
            this,
            RecordsViewModelFactory(apiService)
        )[RecordsViewModel::class.java]
    }
    /**
     * Pretty printing only changes the JSON written to the debug log; parsing with fromJson is
     * unaffected.
     */
    private val gson: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditRecordsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts empty and is filled by setupBenefitsList only when at least one benefit has a
        // non-blank description.
        adapter = EditBenefitsAdapter(mutableListOf())
        binding.recyclerSuggestionDetails.layoutManager = LinearLayoutManager(this)
        binding.recyclerSuggestionDetails.adapter = adapter
        setupHeaderAndFooter()
        // Observers are registered before any request is made, so the first submit or error result
        // has a listener.
        setupObservers()

        // The key must match the one used by the launching screen; a missing or mismatched key
        // leaves the screen unfilled.
        selectedSuggestion =
            intent.getParcelableExtra("EXTRA_SUGGESTION_ITEM")
        selectedSuggestion?.let { suggestion ->
            populateSuggestionDetails(suggestion)
            fetchSuggestionImages(suggestion.sugId)
        }

        binding.btnSubmitVerifiy.setOnClickListener {
            onSubmitClicked()
        }

    }

    private fun setupObservers() {
        observeSubmitSuggestion()
    }

    private fun observeSubmitSuggestion() {
        // Every emission hides the loader first, so both the success and failure branches clear
        // the loader shown in onSubmitClicked.
        viewModel.submitSuggestionResult.observe(this) { rawResponse ->
            hideLoader()
            Timber.d("Submit Suggestion raw response: $rawResponse")

            try {
                if (!rawResponse.isNullOrEmpty()) {
                    // The anonymous TypeToken subclass keeps the generic argument String at
                    // runtime, which Gson needs to build SugApiResponse<String> rather than a raw
                    // type.
                    val type =
                        object : TypeToken<SugApiResponse<String>>() {}.type
                    val response: SugApiResponse<String> = gson.fromJson(rawResponse, type)

                    if (response.success) {
                        // The trailing true is navigateHome, so pressing OK leaves this screen for
                        // HomeActivity.
                        showSuccessDialog(
                            iconType = "success",
                            title = "Success",
                            message = response.message ?: "Submitted successfully",
                            true
                        )
                    } else {
                        AppDialogUtils.showErrorDialog(
                            this,
                            response.message ?: "Unknown error"
                        )
                    }
                } else {
                    // Reached for both a null and an empty string.
                    showErrorDialog("Empty response from server")
                }
            } catch (e: Exception) {
                Timber.e(e, "Parsing error")
                showErrorDialog("Failed to parse response")
            }
        }

        // A null message still hides the loader but shows no dialog.
        viewModel.error.observe(this) { errorMessage ->
            hideLoader()
            if (errorMessage != null) {
                showErrorDialog(errorMessage)
            }
        }
    }

    private fun onSubmitClicked() {
        // The result may be null or hold null entries; both cases are handled when the request
        // body is built.
        val updatedBenefits = adapter.getUpdatedBenefits()
        val otherConcern = binding.rowOtherConcern.tvValue.text.toString().trim()
        val mySuggestion = binding.rowMySuggestion.tvValue.text.toString().trim()
        val remark = binding.rowRemark.tvValue.text.toString().trim()

        // Log the update data
        Timber.d("Updated Benefits: $updatedBenefits")
        Timber.d("Other Concern: $otherConcern")
        Timber.d("My Suggestion: $mySuggestion")
        Timber.d("Remark: $remark")

        // Check for internet connectivity
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
            return
        }

        // Build the request model
        val sugId = selectedSuggestion?.sugId ?: 0  // Default to 0 if no suggestion is selected
        val requestBody = UpdateSuggestion(
            sugId,
            otherConcern,
            mySuggestion,
            remark,
            "Verify",
            if (updatedBenefits.isNullOrEmpty()) {
                Timber.w("No benefit details to verify.")
                emptyList()
            } else {
                updatedBenefits.filterNotNull().map {
                    NewSuggestionDetail(
                        it.detailId,
                        it.benefitDesc ?: ""
                    )
                }
            }
        )

        // Log the request body as JSON for debugging purposes
        val requestJson = gson.toJson(requestBody)
        Timber.d("Update Request JSON: %s", requestJson)


        // Show loader to indicate submission process
        showLoader(getString(R.string.loading))

        // Submit the data via ViewModel
        viewModel.updateSuggestion(requestBody)
    }

    private fun setupHeaderAndFooter() {
        // The version text is built from a format resource using the fixed argument "1.0".
        binding.includeFooter.tvAppVersion.text = getString(R.string.app_version, "1.0")

        setupHeader(binding.includeHeader.root)

        setHeaderTitle(getString(R.string.title_verify))
        showHomeButton(true)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    /**
     * Read-only rows vanish when their value is blank, while the three editable rows are always
     * shown.
     */
    private fun populateSuggestionDetails(item: ViewSuggestionForm) {
        binding.tvSuggestionNoHeader.text = item.sugNo

        setRowData(binding.rowSiteName, "Site Name", item.siteName)
        setRowData(binding.rowSuggestionDate, "Suggestion Date", item.sugDate)
        setRowData(binding.rowInitiatorName, "Initiator Name", item.initiatorName)
        setRowData(binding.rowInitiatorDept, "Initiator Dept", item.initiatorDeptName)
        setRowData(binding.rowPqcdsm, "PQCDSM Format", item.PQCDSM)
        setRowData(binding.rowConcerns, "Suggestion Concerns", item.concerns)

        setEditRowData(binding.rowOtherConcern, "Other Concerns", item.otherConcern)
        setEditRowData(binding.rowMySuggestion, "My Suggestion", item.mySug)
        setEditRowData(binding.rowRemark, "Remark", item.remark)

        setRowData(binding.rowLoginUser, "Entry By", item.loginUserName)
        setupStatus(item)

        // Null details are treated as an empty list, which hides the whole benefits section.
        setupBenefitsList(item.details ?: emptyList())
    }

    private fun setupStatus(item: ViewSuggestionForm) {
        val status = item.sugStatus

        if (!status.isNullOrBlank()) {
            binding.rowStatus.root.visibility = View.VISIBLE
            binding.rowStatus.tvLabel.text = "Status"
            binding.rowStatus.tvValue.text = status

            // Lowercasing lets "Accepted" or "PENDING" match; any other status is drawn in black.
            val color = when (status.lowercase()) {
                "accepted" -> getColor(R.color.accepted_green)
                "pending" -> getColor(R.color.pending_red)
                "rejected" -> getColor(R.color.rejected_gray)
                else -> getColor(R.color.black)
            }
            binding.rowStatus.tvValue.setTextColor(color)
        } else {
            binding.rowStatus.root.visibility = View.GONE
        }
    }

    private fun setupBenefitsList(benefits: List<ViewSuggestionDetail>) {
        // Only benefits with text are shown and edited, so only these can come back through
        // getUpdatedBenefits on submit.
        val filteredList = benefits.filter { !it.benefitDesc.isNullOrBlank() }

        if (filteredList.isEmpty()) {
            binding.recyclerSuggestionDetails.visibility = View.GONE
            binding.benefitsContainer.visibility = View.GONE
        } else {
            binding.recyclerSuggestionDetails.visibility = View.VISIBLE
            binding.benefitsContainer.visibility = View.VISIBLE
            adapter.updateData(filteredList.toMutableList())
        }
    }

    private fun setRowData(row: ItemRowLabelValueBinding, label: String, value: String?) {
        if (value.isNullOrBlank()) {
            row.root.visibility = View.GONE
        } else {
            row.root.visibility = View.VISIBLE
            row.tvLabel.text = label
            row.tvValue.text = value
        }
    }

    /**
     * Always visible, so the user can fill a field even when the stored value is null; null is
     * shown as empty text.
     */
    private fun setEditRowData(row: ItemRowEditetLabelValueBinding, label: String, value: String?) {
        row.root.visibility = View.VISIBLE
        row.tvLabel.text = label
        row.tvValue.setText(value ?: "")
    }

    private fun fetchSuggestionImages(suggestionId: Int) {
        // The request is started before observing; LiveData hands the latest value to an observer
        // once it becomes active, so a quick response is not lost.
        viewModel.loadSuggestionImages(suggestionId)
        viewModel.suggestionImages.observe(this) { response ->
            response ?: return@observe

            try {
                val rawResponse = response.string()
                Timber.d("Suggestion Images Response: $rawResponse")

                val json = JSONObject(rawResponse)
                // Without a "Data" object the image view is left unchanged.
                val dataObj = json.optJSONObject("Data") ?: return@observe

                // Always fetch Image1Base64
                val base64String = dataObj.optString("Image1Base64", "")

                if (base64String.isNotBlank()) {
                    // Invalid Base64 throws IllegalArgumentException, which the catch below logs.
                    val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
                    // Returns null when the bytes are not a decodable image format.
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                    if (bitmap != null) {
                        binding.ivSuggestionImage.setImageBitmap(bitmap)
                        // The listener captures this particular bitmap, so the dialog shows the
                        // image decoded here.
                        binding.ivSuggestionImage.setOnClickListener {
                            showFullImageDialog(bitmap)
                        }
                        Timber.d("Image displayed successfully \u2705")
                    } else {
                        Timber.e("Bitmap decoding failed \u274c")
                    }
                } else {
                    Timber.w("No image data found for ImgPath1")
                }

            } catch (e: Exception) {
                Timber.e(e, "Error parsing suggestion images response")
            }
        }
    }

    private fun showFullImageDialog(bitmap: Bitmap) {
        // The fullscreen theme gives the image the whole screen without a title bar.
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.dialog_full_image)

        // The !! operators throw if the dialog layout lacks these ids.
        val imageView = dialog.findViewById<ImageView>(R.id.fullImageView)!!
        val btnClose = dialog.findViewById<Button>(R.id.btnClose)!!

        imageView.setImageBitmap(bitmap)

        btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The default back handling finishes this activity, and HomeActivity is then started
     * explicitly instead of returning to whatever screen launched this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateToHome()
    }

    private fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish() // closes current activity
    }

    /**
     * Lets BaseActivity run its logout flow through this screen's RecordsViewModel.
     */
    override fun getLogoutViewModel(): BaseViewModel = viewModel

    /**
     * Shows the no-internet dialog instead of starting a logout request while offline.
     */
    override fun onLogoutConfirmed() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
            return
        }
        showLoader(getString(R.string.logging_out))
        viewModel.logoutUser()
    }

    private fun showSuccessDialog(
        iconType: String,
        title: String,
        message: String,
        navigateHome: Boolean = false
    ) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // The user must press OK, which is the only place the success dialog can navigate home.
        dialog.setCancelable(false) // prevent dismiss by back button/tap outside

        val imgIcon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!

        txtTitle.text = title
        txtMessage.text = message

        // Unrecognised icon types fall back to the error icon.
        val iconRes = when (iconType) {
            "success" -> R.drawable.vec_icon_green_tick
            "error" -> R.drawable.ic_error
            "internet" -> R.drawable.baseline_wifi_off_24
            "warning" -> R.drawable.ic_warning
            else -> R.drawable.ic_error
        }

        imgIcon.setImageResource(iconRes)

        // The dialog is dismissed before finish() so it is not still attached to the closing
        // activity.
        btnOk.setOnClickListener {
            dialog.dismiss()
            if (navigateHome) {
                val intent = Intent(this, HomeActivity::class.java)
                startActivity(intent)
                finish()
            }
        }

        dialog.show()
    }
}
