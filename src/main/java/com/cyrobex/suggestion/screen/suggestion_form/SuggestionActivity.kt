/*
 * Collects a suggestion form, checks it, and sends it through a view model, with the option to
 * attach a photo encoded as Base64. onCreate registers the result launchers, fills the header and
 * the user fields from stored login JSON, wires the concern picker, benefit rows and mic icons,
 * and then asks for the concern list, which arrives through LiveData into suggestionConcerns. A
 * submission runs validateAndSubmit, then a confirmation dialog, then an attach-image dialog. From
 * there it goes either through openImagePicker (camera or gallery, then convertUriToBase64) or
 * straight to submitSuggestionToServerWithBenefits, which builds the request from the form and the
 * stored login data. Selection state and the pending image callback live in fields that these
 * dialogs and launchers share, and the submit observer parses the raw reply to decide between a
 * success dialog and an error.
 */
package com.cyrobex.suggestion.screen.suggestion_form

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.speech.RecognizerIntent
import android.speech.tts.TextToSpeech
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivitySuggestionBinding
import com.cyrobex.suggestion.modal.Concern
import com.cyrobex.suggestion.modal.LoginResponse
import com.cyrobex.suggestion.modal.SugApiResponse
import com.cyrobex.suggestion.modal.SuggestionDetail
import com.cyrobex.suggestion.modal.SuggestionFormRequest
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseActivity
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.DeviceUtils
import com.cyrobex.suggestion.utlis.ImageUtils
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

import timber.log.Timber

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@Suppress("DEPRECATION")
class SuggestionActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any setup helper runs; every helper reaches its views through
     * it, so no helper may be called earlier.
     */
    private lateinit var binding: ActivitySuggestionBinding


    /**
     * Registered in setupPermissions during onCreate, because registerForActivityResult must be
     * called before the activity is started and cannot be deferred until a picker is opened.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * MediaStore row created by openCamera before launching the capture. The camera writes the
     * full image there, and the picker result falls back to this URI because a capture with
     * EXTRA_OUTPUT returns no URI in its result data.
     */
    private var capturedImageUri: Uri? = null


    private lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    /**
     * Callback of the pending camera or gallery request. Only one is held at a time, so opening a
     * second request replaces the first.
     */
    private var imageSelectedCallback: ((Uri?) -> Unit)? = null


    /**
     * Lazy, so the Retrofit service is built on first use, which is when the view model factory
     * below needs it.
     */
    private val apiService by lazy {

        RetrofitInstance.create(ApiService::class.java)
    }
    /**
     * SuggestionViewModel takes apiService in its constructor, so a factory is needed.
     * ViewModelProvider keeps the same instance across configuration changes, and
     * getLogoutViewModel hands it to the base class as well.
     */
    private val viewModel by lazy {
        ViewModelProvider(
            this,
            SuggestionViewModelFactory(apiService)
        )[SuggestionViewModel::class.java]
    }
    /**
     * EditText that receives the next speech result. startVoiceRecognition sets it just before
     * launching, and speechLauncher reads it when the recognizer returns.
     */
    private var currentVoiceTarget: EditText? = null
    private lateinit var tts: TextToSpeech
    /**
     * Stays false until the engine has started and the default locale's language is usable.
     */
    private var isTtsReady = false

    /**
     * Concern list from the server. It stays empty until the observer fills it, and while it is
     * empty the concern field refuses to open its dialog.
     */
    private var suggestionConcerns: List<Concern> = emptyList()
    /**
     * Selected concern names, in the order they were ticked; used for display, for the "Other"
     * check and for the request string.
     */
    private val selectedConcerns = mutableListOf<String>()
    /**
     * Ids of the same selection, used to pre-tick the boxes when the dialog is opened again; it is
     * updated together with selectedConcerns.
     */
    private val selectedConcernIds = mutableSetOf<Int>()
    /**
     * Set only by the dialog's OK button. It controls whether the other-concern field is shown,
     * whether that field is validated, and whether its text is sent.
     */
    private var isOtherSelected = false

    private lateinit var benefitsContainer: LinearLayout
   /**
    * Pretty-printing instance used both to log the outgoing request and to parse the submit reply;
    * stored login data is parsed with plain Gson() instances instead.
    */
   private val gson by lazy { GsonBuilder().setPrettyPrinting().create() }

    /**
     * Launchers are registered first, and the concern fetch comes last, after both observers
     * exist. The loader shown before the fetch is hidden by whichever concern observer fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        benefitsContainer = binding.benefitsContainer

        setupPermissions()
        setupImagePicker()
        initTextToSpeech()
        setupApiAndHeader()
        setupUserInterface()
        // Fills the date and time fields with the moment the screen opens; they are not refreshed
        // later.
        setDefaultDateTime(binding.tvSelectedDate, binding.tvSelectedTime)
        setupSuggestionConcernsSelection()
        setupClickListeners()
        enableMicForEditTexts()

        observeSuggestionConcerns()
        observeSubmitSuggestion()

        // When offline the fetch is skipped, so suggestionConcerns stays empty and tapping the
        // concern field shows "No concerns available".
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
        } else {
            showLoader(getString(R.string.loading))
            viewModel.fetchSuggestionConcerns()
        }
    }

    private fun initTextToSpeech() {
        // Without a usable engine the init listener runs inside the constructor, before tts is
        // assigned, so tts is read only once the engine has started.
        tts = TextToSpeech(this) {
            // setLanguage is called only after a successful init; any other status is treated as
            // an unsupported language, so isTtsReady ends up false.
            val langResult = if (it == TextToSpeech.SUCCESS) tts.setLanguage(Locale.getDefault())
            else TextToSpeech.LANG_NOT_SUPPORTED
            isTtsReady = it == TextToSpeech.SUCCESS &&
                    langResult != TextToSpeech.LANG_MISSING_DATA &&
                    langResult != TextToSpeech.LANG_NOT_SUPPORTED
        }
    }

    private fun setupApiAndHeader() {
        setupHeader(binding.includeHeader.root)
        setHeaderTitle(getString(R.string.title_new_suggestion))
        showHomeButton(true)
        showPrinterButton(false)
        showApiSettingsButton(true)
        showSettingsButton(true)
        showLogoutButton(true)
    }

    private fun setupUserInterface() {
        // Login details are stored as JSON. A missing entry parses to null, which leads to the
        // "Login data not found" dialog instead of filling the fields.
        val userDetailsJson = SharedPreferencesManager.getString("user_details")
        val loginData = Gson().fromJson(userDetailsJson, LoginResponse::class.java)

        loginData?.let {
            // Each missing name part becomes an empty string, so a user with only a last name "K"
            // shows as " K", with a leading space.
            binding.etLoginName.setText("${it.firstName ?: ""} ${it.lastName ?: ""}")
            binding.etLoginDepartment.setText(it.userDeptName ?: "")
            Timber.d("User Details -> $loginData")
        } ?: run {
            showErrorDialog("Login data not found")
        }
    }

    private fun setupSuggestionConcernsSelection() {
        binding.etSuggestionConcerns.setOnClickListener {
            if (suggestionConcerns.isEmpty()) {
                showErrorDialog("No concerns available")
                return@setOnClickListener
            }

            // Names and check states are built index by index from the same list, so position
            // `which` in the click handler maps back to suggestionConcerns[which].
            val concernNames = suggestionConcerns.map { it.concernName }.toTypedArray()
            val checkedItems = BooleanArray(suggestionConcerns.size) { index ->
                selectedConcernIds.contains(suggestionConcerns[index].concernId)
            }
            // A tapped box changes the selection at once, so Cancel or Back puts back what OK kept.
            val keptConcerns = selectedConcerns.toList()
            // Snapshots are copies taken before the dialog opens, so restoreKept is unaffected by
            // the live edits the ticks make.
            val keptConcernIds = selectedConcernIds.toSet()
            val restoreKept = {
                selectedConcerns.clear()
                selectedConcerns.addAll(keptConcerns)
                selectedConcernIds.clear()
                selectedConcernIds.addAll(keptConcernIds)
            }

            AlertDialog.Builder(this)
                .setTitle("Select Suggestion Concerns")
                .setMultiChoiceItems(concernNames, checkedItems) { _, which, isChecked ->
                    val concern = suggestionConcerns[which]
                    // Ticking adds the id and, unless already present, the name. Unticking removes
                    // both, so the two collections stay in step.
                    if (isChecked) {
                        selectedConcernIds.add(concern.concernId)
                        if (!selectedConcerns.contains(concern.concernName)) {
                            selectedConcerns.add(concern.concernName)
                        }
                    } else {
                        selectedConcernIds.remove(concern.concernId)
                        selectedConcerns.remove(concern.concernName)
                    }
                }
                .setPositiveButton("OK") { _, _ ->
                    binding.etSuggestionConcerns.setText(selectedConcerns.joinToString(", "))
                    // Matches the exact name "Other". A concern with any other spelling or case
                    // will not reveal the extra field.
                    isOtherSelected = selectedConcerns.contains("Other")
                    binding.lytOtherConcerns.visibility = if (isOtherSelected) View.VISIBLE else View.GONE
                }
                .setNegativeButton("Cancel") { _, _ -> restoreKept() }
                .setOnCancelListener { restoreKept() }
                .show()
        }
    }

    private fun observeSuggestionConcerns() {
        // A null list means the fetch failed. A non-null list replaces any earlier one, and the
        // current selections are kept as they are.
        viewModel.suggestionConcerns.observe(this) { list ->
            hideLoader()
            if (list != null) {
                suggestionConcerns = list
            } else {
                showErrorDialog("Failed to fetch suggestion concerns")
            }
        }

        // Fetch errors arrive on errorMessage; submit errors come through the separate `error`
        // stream observed in observeSubmitSuggestion. Null values show nothing.
        viewModel.errorMessage.observe(this) { error ->
            hideLoader()
            error?.let { showErrorDialog(it) }
        }
    }

    private fun setupClickListeners() {
        // Moves the typed benefit into a new row and clears the input. Blank or whitespace-only
        // text is rejected with a dialog.
        binding.ivAdd.setOnClickListener {
            val text = binding.etBenefits.text.toString().trim()
            if (text.isNotEmpty()) {
                addBenefitRow(text)
                binding.etBenefits.text.clear()
            } else {
                showErrorDialog("Please enter a benefit of suggestion")
            }
        }

        binding.btnSubmitSuggestion.setOnClickListener {
            validateAndSubmit()
        }
    }


    /**
     * The row is inflated with attachToRoot false, so it gets layout params from the container,
     * and it is appended at the end. Its serial view is hidden; updateSerialNumbers later sets
     * that view's text but never its visibility.
     */
    private fun addBenefitRow(benefitText: String) {
        binding.benefitsContainer.visibility = View.VISIBLE
        val inflater = LayoutInflater.from(this)
        val row = inflater.inflate(R.layout.item_benefit_row, benefitsContainer, false)

        val tvSerial: TextView = row.findViewById<TextView>(R.id.tvHeaderSerialNo)!!
        val tvBenefit: TextView? = row.findViewById(R.id.etBenefit)
        val ivDelete: ImageView? = row.findViewById(R.id.ivDeleteBenefit)

        // Hide serial number in benefit rows
        tvSerial.visibility = View.GONE

        // Safely set benefit text
        if (tvBenefit != null) {
            tvBenefit.text = benefitText
        } else {
            Timber.e("Inflated row is missing view with id etBenefit")
        }

        // Delete button action
        ivDelete?.setOnClickListener {
            // Removing a row and then renumbering shifts the later rows up: deleting the second of
            // three makes the former third read "2.".
            benefitsContainer.removeView(row)
            updateSerialNumbers()

            // Hides the container again once its last row is gone, matching the VISIBLE set when a
            // row is added.
            if (benefitsContainer.childCount == 0) {
                binding.benefitsContainer.visibility = View.GONE
            }
        } ?: Timber.e("Inflated row is missing view with id ivDeleteBenefit")

        benefitsContainer.addView(row)
    }

    private fun updateSerialNumbers() {
        for (i in 0 until benefitsContainer.childCount) {
            val row = benefitsContainer.getChildAt(i)
            val tvSerialNo: TextView? = row.findViewById(R.id.tvHeaderSerialNo)
            if (tvSerialNo != null) {
                tvSerialNo.text = "${i + 1}."
            } else {
                Timber.e("Row at index $i missing tvHeaderSerialNo — skipping numbering")
            }
        }
    }

    /**
     * Reads the rows in container order and skips blank ones. Text still sitting in etBenefits,
     * never added with ivAdd, is not included.
     */
    private fun getAllBenefits(): List<SuggestionDetail> {
        val list = mutableListOf<SuggestionDetail>()
        for (i in 0 until benefitsContainer.childCount) {
            val row = benefitsContainer.getChildAt(i)
            val tvBenefit: TextView? = row.findViewById(R.id.etBenefit)
            if (tvBenefit != null) {
                val text = tvBenefit.text.toString().trim()
                if (text.isNotEmpty()) list.add(SuggestionDetail(text))
            } else {
                Timber.e("Child at index $i does not contain a TextView with id etBenefit")
            }
        }
        return list
    }

    private fun enableMicForEditTexts() {
        listOf(
            binding.etInitiatorName,
            binding.etInitiatorDepartment,
            binding.etOtherConcerns,
            binding.etMySuggestion,
            binding.etRemark,
            binding.etBenefits
        ).forEach { enableMicVoiceInput(it) }

        // The separate mic icon always targets the benefits input, whichever field has focus.
        binding.ivMic.setOnClickListener { startVoiceRecognition(binding.etBenefits) }
    }

    /**
     * Treats a tap on a field's end compound drawable as a mic button, so no extra view is needed
     * per field.
     */
    private fun enableMicVoiceInput(editText: EditText) {
        editText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right
                // drawable. A field without one falls back to normal touch handling.
                val drawableEnd = editText.compoundDrawables[2] ?: return@setOnTouchListener false
                // Left edge of the drawable's hit zone. For example, width 600, paddingEnd 20 and
                // a 48 px drawable give 532, so taps at x ≥ 532 start voice input.
                val drawableStart =
                    editText.width - editText.paddingEnd - drawableEnd.bounds.width()
                if (event.x >= drawableStart) {
                    startVoiceRecognition(editText)
                    // Returning true consumes the touch, so this tap starts recognition instead of
                    // being handled as a normal text tap.
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * launchers exist before the activity starts.
     */
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val results: ArrayList<String>? =
                    result.data!!.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                // Only the first result is used. It replaces the whole field rather than
                // appending, and the cursor is moved to its end.
                results?.firstOrNull()?.let { spokenText ->
                    currentVoiceTarget?.setText(spokenText)
                    currentVoiceTarget?.setSelection(spokenText.length)
                }
            }
        }

    /**
     * Up to three alternatives are requested, but the result handler keeps only the first.
     */
    private fun startVoiceRecognition(target: EditText) {
        currentVoiceTarget = target
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "hi-IN")
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, "hi-IN")
            putExtra(
                RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES,
                arrayListOf("en-IN", "hi-IN", "mr-IN", "gu-IN")
            )
            putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak now in English, Hindi, Marathi, or Gujarati…")
            putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3)
        }
        // launch throws when no app can handle the recognizer intent; any exception is reported as
        // a toast instead of crashing.
        try {
            speechLauncher.launch(intent)
        } catch (e: Exception) {
            Toast.makeText(this, "Voice input not supported on this device", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Checks run in order and only the first failure is shown. If both the name and the concerns
     * are empty, only the name dialog appears. Remark and benefits are optional.
     */
    private fun validateAndSubmit() {
        val initiatorName = binding.etInitiatorName.text.toString().trim()
        val initiatorDept = binding.etInitiatorDepartment.text.toString().trim()
        val suggestionText = binding.etMySuggestion.text.toString().trim()
        val remarkText = binding.etRemark.text.toString().trim()
        val otherConcern = binding.etOtherConcerns.text.toString().trim()

        when {
            initiatorName.isEmpty() -> showErrorWithTitleDialog(
                "Initiator Name Missing",
                "Please enter your Initiator Name."
            )

            initiatorDept.isEmpty() -> showErrorWithTitleDialog(
                "Initiator Department Missing",
                "Please enter your Initiator Department."
            )

            selectedConcerns.isEmpty() -> showErrorWithTitleDialog(
                "Suggestion Concern Missing",
                "Please select at least one Suggestion Concern."
            )

            // The other-concern text is required only while "Other" is among the confirmed
            // selections.
            isOtherSelected && otherConcern.isEmpty() -> showErrorWithTitleDialog(
                "Other Concern Missing",
                "Please enter details for 'Other Concern'."
            )

            suggestionText.isEmpty() -> showErrorWithTitleDialog(
                "Suggestion Missing",
                "Please write your Suggestion before submitting."
            )


            else -> {
                showSubmitConfirmationDialog(
                    initiatorName, initiatorDept, suggestionText, remarkText, otherConcern
                )
            }
        }
    }


    /**
     * First confirmation step. OK dismisses this dialog before opening the attach-image dialog, so
     * the two never stack.
     */
    private fun showSubmitConfirmationDialog(
        initiatorName: String,
        initiatorDept: String,
        suggestionText: String,
        remarkText: String,
        otherConcern: String
    ) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val imgIcon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)!!

        txtTitle.text = "Submit Suggestion?"
        txtMessage.text =
            "Do you want to submit your suggestion?\nPlease confirm the details are correct."
        imgIcon.setImageResource(R.drawable.ic_warning)

        btnOk.setOnClickListener {
            dialog.dismiss()
            showAttachImagesDialog(
                initiatorName,
                initiatorDept,
                suggestionText,
                remarkText,
                otherConcern
            )
        }

        btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * "Yes" routes through the image picker, and "No" submits at once with no image.
     */
    private fun showAttachImagesDialog(
        initiatorName: String,
        initiatorDept: String,
        suggestionText: String,
        remarkText: String,
        otherConcern: String
    ) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val imgIcon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)!!

        txtTitle.text = "Attach Image?"
        txtMessage.text = "Would you like to attach an image with your suggestion?"
        imgIcon.setImageResource(R.drawable.camera)

        btnOk.text = "Yes"
        btnCancel.text = "No"

        // 🟢 Yes → Attach image
        btnOk.setOnClickListener {
            dialog.dismiss()
            // A null result (picker cancelled, nothing chosen, or a conversion failure) stops the
            // submission with a toast; it does not fall back to sending without an image.
            openImagePicker { base64Image ->
                if (base64Image != null) {
                    // ✅ Base64 ready and passed to submission
                    submitSuggestionToServerWithBenefits(
                        initiatorName,
                        initiatorDept,
                        suggestionText,
                        remarkText,
                        otherConcern,
                        base64Image
                    )
                } else {
                    Toast.makeText(this, "Submission cancelled", Toast.LENGTH_SHORT).show()
                }
            }
        }


        btnCancel.setOnClickListener {
            dialog.dismiss()
            submitSuggestionToServerWithBenefits(
                initiatorName,
                initiatorDept,
                suggestionText,
                remarkText,
                otherConcern
            )
        }

        dialog.show()
    }

    /**
     * Not cancelable, so only OK closes it. Unknown type strings fall back to the error icon, and
     * navigateHome decides whether OK leaves the screen.
     */
    private fun showSuccessDialog(
        type: String,
        title: String,
        message: String,
        navigateHome: Boolean = false
    ) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_message)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val imgIcon = dialog.findViewById<ImageView>(R.id.imgIcon)!!
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)!!
        val txtMessage = dialog.findViewById<TextView>(R.id.txtMessage)!!
        val btnOk = dialog.findViewById<Button>(R.id.btnOk)!!

        dialog.setCancelable(false)

        txtTitle.text = title
        txtMessage.text = message

        // Set icon based on type
        val iconRes = when (type) {
            "success" -> R.drawable.vec_icon_green_tick
            "error" -> R.drawable.ic_error
            "internet" -> R.drawable.baseline_wifi_off_24
            "warning" -> R.drawable.ic_warning
            else -> R.drawable.ic_error
        }
        imgIcon.setImageResource(iconRes)

        btnOk.setOnClickListener {
            dialog.dismiss()
            if (navigateHome) navigateToHome()
        }

        dialog.show()
    }


    private fun showErrorWithTitleDialog(title: String, message: String) {
        AppDialogUtils.showErrorWithTitleDialog(this, title, message)
    }

    /**
     * Benefits and login data are read again at call time, so rows added after confirmation are
     * included. A null image is sent as an empty string, and the concern names are joined with ",
     * ", for example "Safety, Other".
     */
    internal fun submitSuggestionToServerWithBenefits(
        initiatorName: String,
        initiatorDept: String,
        suggestionText: String,
        remarkText: String,
        otherConcern: String,
        base64Image: String? = null
    ) {
        val allBenefits = getAllBenefits()

        val userDetails = SharedPreferencesManager.getString("user_details")
        val loginData = Gson().fromJson(userDetails, LoginResponse::class.java)

        val request = SuggestionFormRequest(
            "Suggestion",
            initiatorName,
            initiatorDept,
            getSelectedPQCDSM(),
            0,
            selectedConcerns.joinToString(", "),
            if (isOtherSelected) otherConcern else "",
            suggestionText,
            base64Image ?: "",
            "",
            "",
            remarkText,
            "",
            false,
            "",
            loginData?.userCode,
            "${loginData?.firstName.orEmpty()} ${loginData?.lastName.orEmpty()}",
            loginData?.userDeptId,
            "Pending",
            "",
            "",
            "",
            DeviceUtils.getDeviceId(this),
            allBenefits
        )

        // The request is serialized and logged before the network check, so the payload, including
        // any Base64 image, is logged even when sending is skipped.
        val jsonPayload = gson.toJson(request)
        Timber.tag("API").d("Submitting Suggestion → \n$jsonPayload")

        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
            return
        }

        showLoader("Submitting suggestion...")
        viewModel.submitSuggestionForm(request)
    }

    private fun observeSubmitSuggestion() {
        // The raw reply is parsed with a TypeToken because the generic SugApiResponse<String> type
        // would otherwise be erased. Null or empty replies and parse exceptions each get their own
        // error dialog.
        viewModel.submitSuggestionResult.observe(this) { rawResponse ->
            hideLoader()
            Timber.d("Submit Suggestion raw response: $rawResponse")

            try {
                if (!rawResponse.isNullOrEmpty()) {
                    val type = object : TypeToken<SugApiResponse<String>>() {}.type
                    val response = gson.fromJson<SugApiResponse<String>>(rawResponse, type)

                    // Success shows a dialog that goes to HomeActivity on OK. A failure reply
                    // shows the server message, or "Unknown error" when there is none.
                    if (response.success) {
                        showSuccessDialog(
                            "success",
                            "Success",
                            response.message ?: "Submitted successfully",
                            navigateHome = true
                        )
                    } else {
                        AppDialogUtils.showErrorDialog(
                            this,
                            response.message ?: "Unknown error"
                        )
                    }
                } else {
                    showErrorDialog("Empty response from server")
                }
            } catch (e: Exception) {
                Timber.e(e, "Parsing error")
                showErrorDialog("Failed to parse response")
            }
        }

        // ✅ Error handler
        viewModel.error.observe(this) { errorMessage ->
            hideLoader()
            // Null values are ignored; any other value hides the loader and shows as an error
            // dialog.
            errorMessage?.let { showErrorDialog(it) }
        }
    }

    /**
     * Resets the text fields, both selection collections, the "Other" flag and all benefit rows.
     * The PQCDSM checkboxes, the date fields and lytOtherConcerns' visibility are left as they
     * are.
     */
    private fun clearSuggestionForm() {
        binding.etInitiatorName.text.clear()
        binding.etInitiatorDepartment.text.clear()
        binding.etMySuggestion.text.clear()
        binding.etRemark.text.clear()
        binding.etOtherConcerns.text.clear()
        binding.etBenefits.text.clear()

        selectedConcerns.clear()
        selectedConcernIds.clear()

        isOtherSelected = false

        benefitsContainer.removeAllViews()
        binding.benefitsContainer.visibility = View.GONE

        binding.etSuggestionConcerns.text.clear()
    }

    /**
     * Converts on the main thread once the chosen URI arrives. Any exception during conversion
     * becomes an error dialog followed by callback(null).
     */
    private fun openImagePicker(callback: (String?) -> Unit) {
        showImagePickerDialog { uri ->
            if (uri != null) {
                try {
                    // ✅ Convert selected/captured image to Base64
                    val base64Image = convertUriToBase64(uri)

                    // ✅ Return the Base64 string back to caller
                    callback(base64Image)

                } catch (e: Exception) {
                    Timber.e(e, "Failed to convert image to Base64")
                    showErrorDialog("Error converting image. Please try again.")
                    callback(null)
                }
            } else {
                // ❌ No image selected
                callback(null)
            }
        }
    }


    /**
     * "Cancel" maps to index 2 and yields null. Dismissing the dialog by tapping outside fires no
     * callback at all, so the submission neither continues nor shows the cancel toast.
     */
    private fun showImagePickerDialog(onImageSelected: (Uri?) -> Unit) {
        val options = arrayOf("Camera", "Gallery", "Cancel")
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.select_image))
            .setItems(options) { _, which ->
                when (which) {
                    0 -> openCamera(onImageSelected)
                    1 -> openGallery(onImageSelected)
                    else -> onImageSelected(null)
                }
            }
            .show()
    }

    /**
     * When permissions are missing it only requests them and returns without calling back, so the
     * user has to pick Camera again after granting.
     */
    private fun openCamera(onImageSelected: (Uri?) -> Unit) {
        if (checkPermissions()) {
            imageSelectedCallback = onImageSelected
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.TITLE, "Captured Image")
                put(MediaStore.Images.Media.DESCRIPTION, "Captured from Camera")
            }
            // Creates an empty MediaStore entry first so the camera has a destination; insert may
            // return null.
            capturedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, capturedImageUri)
          imagePickerLauncher.launch(intent)
        } else requestPermissionLauncher.launch(getRequiredPermissions())
    }

    /**
     * A gallery pick returns the chosen item's URI in the result data, which setupImagePicker
     * prefers over capturedImageUri.
     */
    private fun openGallery(onImageSelected: (Uri?) -> Unit) {
        if (checkPermissions()) {
            imageSelectedCallback = onImageSelected
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
           imagePickerLauncher.launch(intent)
        } else requestPermissionLauncher.launch(getRequiredPermissions())
    }

    /**
     * Finishing this activity keeps Back from returning to the form that was just submitted.
     */
    private fun navigateToHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Uses a two-digit day and month, a four-digit year, and a 24-hour clock with no seconds.
     */
    fun setDefaultDateTime(tvDate: TextView, tvTime: TextView) {
        val currentDateTime = Calendar.getInstance()

        tvDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(currentDateTime.time)
        tvTime.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(currentDateTime.time)

    }

    /**
     * Lets the base class run logout through the same view model instance.
     */
    override fun getLogoutViewModel(): BaseViewModel = viewModel

    /**
     * Checks the network before showing the loader, so an offline tap shows only the no-internet
     * dialog.
     */
    override fun onLogoutConfirmed() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorDialog(getString(R.string.msg_no_internet))
            return
        }
        showLoader(getString(R.string.logging_out))
        viewModel.logoutUser()
    }

    override fun showErrorDialog(message: String) {
        AppDialogUtils.showErrorDialog(this, message)
    }

    /**
     * The isInitialized guard covers a destroy that happens before initTextToSpeech has assigned
     * tts; stop then shutdown releases the engine.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stop voice / TTS service when activity closed
        if (::tts.isInitialized) {
            tts.stop()
            tts.shutdown()
        }
    }

    /**
     * A non-OK result (user cancelled) passes null to the pending callback. An OK result prefers
     * the returned data URI and falls back to the camera's output URI.
     */
    private fun setupImagePicker() {
        imagePickerLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK) {
                    // Use the URI from the image picker or camera
                    val imageUri = result.data?.data ?: capturedImageUri
                    imageSelectedCallback?.invoke(imageUri)
                } else {
                    imageSelectedCallback?.invoke(null)
                }
            }
    }




    /**
     * Joined without spaces, so ticking P and S gives "P,S", unlike the ", " used for concern
     * names.
     */
    private fun getSelectedPQCDSM(): String {
        return listOf(
            if (binding.cbP.isChecked) "P" else null,
            if (binding.cbQ.isChecked) "Q" else null,
            if (binding.cbC.isChecked) "C" else null,
            if (binding.cbD.isChecked) "D" else null,
            if (binding.cbS.isChecked) "S" else null,
            if (binding.cbM.isChecked) "M" else null
        ).filterNotNull().joinToString(",")
    }


    /**
     * Returns early on a null URI; only FileNotFoundException is caught here.
     */
    private fun handleImage(uri: Uri?) {
        if (uri == null) return
        try {
            val inputStream = contentResolver.openInputStream(uri)
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            val rotatedBitmap = fixImageOrientation(originalBitmap, uri)

            // Compress to 1024x1024 max
            ImageUtils.compressAndResizeBitmap(rotatedBitmap, 1024, 1024, 50)

            capturedImageUri = uri
        } catch (e: FileNotFoundException) {
            Timber.e(e, "Image not found")
        }
    }

    /**
     * Opens a second stream because decoding has already consumed the first. If that stream cannot
     * be opened, the bitmap is returned unchanged.
     */
    private fun fixImageOrientation(bitmap: Bitmap, uri: Uri): Bitmap {
        val inputStream = contentResolver.openInputStream(uri) ?: return bitmap
        val exif = inputStream.use { androidx.exifinterface.media.ExifInterface(it) }
        val matrix = Matrix()
        // Only the three pure rotations change the matrix. Normal, flipped, transposed and missing
        // tags all leave it as identity.
        when (exif.getAttributeInt(
            androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
            androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
        )) {
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
        }
        // The filter flag smooths rotated pixels, and the output size follows the rotation: a
        // 4000×3000 image tagged ROTATE_90 comes back 3000×4000.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Decodes, corrects orientation, resizes through ImageUtils, re-encodes as JPEG, then
     * Base64-encodes the bytes. NO_WRAP keeps line breaks out of the JSON string.
     */
    private fun convertUriToBase64(uri: Uri): String? {
            // An unreadable or undecodable URI yields null, so the caller cancels the submission.
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            val originalBitmap = inputStream.use { BitmapFactory.decodeStream(it) } ?: return null

            // Fix orientation if needed
            val fixedBitmap = fixImageOrientation(originalBitmap, uri)

            // Compress & resize
            val compressedBitmap = ImageUtils.compressAndResizeBitmap(fixedBitmap, 800, 800, 40)

            // Convert to Base64
            val outputStream = ByteArrayOutputStream()
            // Re-encodes at quality 65 into memory; these bytes are what gets sent, not the
            // original file.
            compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 65, outputStream)

            // Cleanup
            fixedBitmap.recycle()
            compressedBitmap.recycle()

            return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }


    /**
     * Reports any denial with a toast. Nothing is retried, and the pending picker action is not
     * resumed after a grant.
     */
    private fun setupPermissions() {
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
                if (permissions.values.any { !it }) {
                    Toast.makeText(this, R.string.permission_required_message, Toast.LENGTH_SHORT).show()
                }
            }
    }

    /**
     * True only if every permission in the list is granted; a single missing one sends the caller
     * down the request path.
     */
    private fun checkPermissions() = getRequiredPermissions().all {
        ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * From Android 13 (TIRAMISU) only the camera permission is asked for; older versions also
     * require read and write access to external storage before the picker opens.
     */
    private fun getRequiredPermissions(): Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            arrayOf(Manifest.permission.CAMERA)
        else
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )


}
