/*
 * Shows the details of one suggestion record that arrives as a parcelable intent extra. Each text
 * field goes into a label/value row, the status gets a colour, and any benefit descriptions fill a
 * list. The record's id is then passed to the view model to load its images. The JSON reply is
 * parsed, and a Base64 image is decoded into a thumbnail that opens full screen when tapped. The
 * same view model also handles logout, and Back always opens HomeActivity.
 */
package com.cyrobex.suggestion.screen.view_records

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityRecordsDetailsBinding
import com.cyrobex.suggestion.databinding.ItemRowLabelValueBinding
import com.cyrobex.suggestion.modal.ViewSuggestionDetail
import com.cyrobex.suggestion.modal.ViewSuggestionForm
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.LottieLoader
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber

class RecordsDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityRecordsDetailsBinding
    private lateinit var lottieLoader: LottieLoader

    // Retrofit
    private val apiService: ApiService by lazy {
        RetrofitInstance.create(ApiService::class.java)
    }

    /**
     * Built lazily through the factory so it can get the Retrofit service. One instance serves
     * both the image request and logout, through getLogoutViewModel.
     */
    private val viewModel: RecordsViewModel by lazy {
        ViewModelProvider(
            this, RecordsViewModelFactory(apiService)
        )[RecordsViewModel::class.java]
    }

    private var decodedBitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Setup header / footer
        setupHeaderAndFooter()

        // Retrieve suggestion object from intent
        val suggestion: ViewSuggestionForm? = intent.getParcelableExtra("EXTRA_SUGGESTION_ITEM")

        // If the extra is missing, no rows are filled and no image request is made, so the layout
        // keeps its defaults.
        suggestion?.let {
            populateSuggestionDetails(it)
            fetchSuggestionImages(it.sugId)
        }
    }

    private fun setupHeaderAndFooter() {
        // The version text comes from a format string filled with the fixed value "1.0", not read
        // from the package.
        binding.includeFooter.tvAppVersion.text = getString(R.string.app_version, "1.0")

        setupHeader(binding.includeHeader.root)
        setHeaderTitle(getString(R.string.title_esg_data_viewer))

        showHomeButton(true)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    @SuppressLint("SetTextI18n")
    private fun populateSuggestionDetails(suggestion: ViewSuggestionForm) {
        // Header
        binding.tvSuggestionNoHeader.text = suggestion.sugNo

        setRowData(binding.rowSiteName, "Site Name", suggestion.siteName)
        setRowData(binding.rowSuggestionDate, "Suggestion Date", suggestion.sugDate)
        setRowData(binding.rowInitiatorName, "Initiator Name", suggestion.initiatorName)
        setRowData(binding.rowInitiatorDept, "Initiator DeptName", suggestion.initiatorDeptName)
        setRowData(binding.rowPqcdsm, "PQCDSM Format", suggestion.PQCDSM)
        setRowData(binding.rowConcerns, "Suggestion Concerns", suggestion.concerns)



        // A non-empty final value takes priority over the original. This check uses isNullOrEmpty,
        // but setRowData hides blank values. So a finalMySug of "  " is chosen and then hides the
        // row, even when mySug has text.
        if (suggestion.finalMySug.isNullOrEmpty()) {
            setRowData(binding.rowMySuggestion, "My Suggestion", suggestion.mySug)
        } else {
            setRowData(binding.rowMySuggestion, "My Suggestion", suggestion.finalMySug)
        }
        if (suggestion.finalOtherConcern.isNullOrEmpty()) {
            setRowData(binding.rowOtherConcern, "Other Concerns", suggestion.otherConcern)
        } else {
            setRowData(binding.rowOtherConcern, "Other Concerns", suggestion.finalOtherConcern)
        }
        if (suggestion.finalRemark.isNullOrEmpty()) {
            setRowData(binding.rowRemark, "Remark", suggestion.remark)
        } else {
            setRowData(binding.rowRemark, "Remark", suggestion.finalRemark)
        }


        setRowData(binding.rowLoginUser, "Entry By", suggestion.loginUserName)

        // Status Row
        if (!suggestion.sugStatus.isNullOrBlank()) {
            binding.rowStatus.root.visibility = View.VISIBLE
            binding.rowStatus.tvLabel.text = "Status"
            binding.rowStatus.tvValue.text = suggestion.sugStatus

            // Color styling for status
            val color = when (suggestion.sugStatus!!.lowercase()) {
                "accepted" -> getColor(R.color.accepted_green)
                "rejected" -> getColor(R.color.rejected_gray)
                "pending" -> getColor(R.color.pending_red)
                "verify" -> getColor(R.color.accepted_green)
                else -> getColor(R.color.black)
            }

            binding.rowStatus.tvValue.setTextColor(color)
            // This is an exact, case-sensitive match. "Verify" is relabelled, while "verify" turns
            // green but keeps its raw text.
            if (suggestion.sugStatus == "Verify") binding.rowStatus.tvValue.text = "✅ Verified"
        } else {
            binding.rowStatus.root.visibility = View.GONE
        }

        // These visibility settings can be overridden by setupBenefitsList, which hides both views
        // again if every description is blank.
        if (suggestion.details.isNullOrEmpty()) {
            binding.recyclerSuggestionDetails.visibility = View.GONE
            binding.benefitsContainer.visibility = View.GONE
        } else {
            binding.recyclerSuggestionDetails.visibility = View.VISIBLE
            binding.benefitsContainer.visibility = View.VISIBLE
            setupBenefitsList(suggestion.details!!)
        }

    }

    private fun setupBenefitsList(benefits: List<ViewSuggestionDetail>) {
        // Entries with a null or blank benefitDesc are dropped. For example, three details with
        // one blank description show two rows.
        val filteredBenefits = benefits.filter { !it.benefitDesc.isNullOrBlank() }

        if (filteredBenefits.isEmpty()) {
            binding.recyclerSuggestionDetails.visibility = View.GONE
            binding.benefitsContainer.visibility = View.GONE
            return
        }
        binding.recyclerSuggestionDetails.visibility = View.VISIBLE
        binding.benefitsContainer.visibility = View.VISIBLE

        binding.recyclerSuggestionDetails.apply {
            // Each call replaces the layout manager and adapter, so calling this again rebuilds
            // the list from scratch.
            layoutManager = LinearLayoutManager(this@RecordsDetailsActivity) // ✅ vertical list
            adapter = BenefitsAdapter(filteredBenefits)
        }
    }

    /**
     * Visibility is set on both branches, so a row reused for a later value reappears correctly. A
     * hidden row also hides its label.
     */
    private fun setRowData(row: ItemRowLabelValueBinding, label: String, value: String?) {
        if (value.isNullOrBlank()) {
            row.root.visibility = View.GONE
        } else {
            row.root.visibility = View.VISIBLE
            row.tvLabel.text = label
            row.tvValue.text = value
        }
    }

    private fun fetchSuggestionImages(suggestionId: Int) {
        // The load is started before the observer is attached. The result is handled only inside
        // the observer below.
        viewModel.loadSuggestionImages(suggestionId)

        viewModel.suggestionImages.observe(this) { response: ResponseBody? ->
            if (response == null) return@observe

            try {
                // OkHttp's ResponseBody.string() reads the body once and closes it. If the same
                // body object is delivered again, reading it throws, and the catch block below
                // logs the error.
                val jsonString = response.string()
                Timber.d("Suggestion Images Response: $jsonString")

                val jsonObj = JSONObject(jsonString)
                // A reply without a "Data" object returns quietly, with no log entry.
                val dataObj = jsonObj.optJSONObject("Data") ?: return@observe

                // Only the first image field is read. If the key is missing, the empty default
                // leads to the warning branch.
                val base64 = dataObj.optString("Image1Base64", "")
                if (base64.isNotBlank()) {
                    // Malformed Base64 throws and is caught below. decodeByteArray returns null
                    // when the bytes are not a decodable image, which leads to the error log.
                    val bytes = Base64.decode(base64, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                    if (bitmap != null) {
                        // ✅ Set in ImageView
                        binding.ivSuggestionImage.setImageBitmap(bitmap)

                        // ✅ Open fullscreen on click
                        binding.ivSuggestionImage.setOnClickListener {
                            // The listener captures this decoded bitmap, so the full-screen view
                            // shows the same image without decoding it again.
                            showFullImageDialog(bitmap)
                        }
                        Timber.d("Image displayed successfully ✅")
                    } else {
                        Timber.e("Bitmap decoding failed ❌")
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
        // The full-screen platform theme makes the dialog cover the whole screen. The forced
        // non-null lookups below throw if the layout lacks either id.
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(R.layout.dialog_full_image)
        val fullImage = dialog.findViewById<ImageView>(R.id.fullImageView)!!
        val close = dialog.findViewById<Button>(R.id.btnClose)!!

        fullImage.setImageBitmap(bitmap)
        close.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // The superclass handles Back first, and then a new HomeActivity is started. So Back
        // always lands on home, whatever screen was below this one.
        navigateToHome()
    }

    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Giving the base class this records view model means its logout flow runs on the same
     * instance that loaded the images.
     */
    override fun getLogoutViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onLogoutConfirmed() {
        // Connectivity is checked first, so with no network the logout request is never sent and
        // only the error dialog appears.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // ❌ Show no internet dialog instead of calling logout
            showErrorDialog(getString(R.string.msg_no_internet))
        } else {
            // ✅ Proceed with logout only if connected
            showLoader(getString(R.string.logging_out))
            // The loader is shown before the call starts.
            viewModel.logoutUser()
        }
    }

}
