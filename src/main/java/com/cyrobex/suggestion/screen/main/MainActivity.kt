/*
 * Home screen that shows the stored user's name and code, plus the site name and financial period
 * read as JSON from shared preferences. It labels the environment as Prod or Dev by comparing the
 * stored base URL with one fixed address. The three tiles all open SuggestionActivity. The header
 * buttons open site settings or a logout confirmation sheet whose confirm button asks
 * MainViewModel to log the user out.
 */
package com.cyrobex.suggestion.screen.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.bottomsheet.ErrorBottomSheet
import com.cyrobex.suggestion.bottomsheet.InternetBottomSheet
import com.cyrobex.suggestion.databinding.ActivityMainBinding
import com.cyrobex.suggestion.databinding.BottomSheetLogoutBinding
import com.cyrobex.suggestion.modal.AccountingDetailsResponse
import com.cyrobex.suggestion.modal.SitesSelectionResponse
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsActivity
import com.cyrobex.suggestion.screen.suggestion_form.SuggestionActivity
import com.cyrobex.suggestion.utlis.LottieLoader
import com.cyrobex.suggestion.utlis.SharedPreferencesManager

class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    /**
     * The factory receives this activity, and viewModels creates the ViewModel lazily on first
     * access.
     */
    private val viewModel: MainViewModel by viewModels { MainViewModelFactory(this) }
    private lateinit var lottieLoader: LottieLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        lottieLoader = LottieLoader(this)

        // The back button gets an empty listener, so tapping it does nothing on this screen.
        binding.headerLayout.btnDefaultBack.setOnClickListener {}
        binding.headerLayout.btnHeaderSettings.setOnClickListener {
            navigateToSiteSettings()
        }
        binding.headerLayout.btnHeaderLogout.setOnClickListener {
            showLogoutBottomSheet()
        }

        // Each user overwrites the same views, so the last user in the list is what stays on
        // screen; an empty list leaves the views unchanged.
        viewModel.getAllUsers { users ->
            users.forEach { user ->
                binding.userName.text = "${user.firstName.orEmpty()} ${user.lastName.orEmpty()}"
                binding.userId.text= user.userCode
                // Both stored JSON strings are parsed again on every loop pass; site and period
                // are set only when both parse to non-null objects, otherwise the views keep their
                // layout values.
                val siteData=Gson().fromJson(SharedPreferencesManager.getString("SiteDetails"),
                    SitesSelectionResponse::class.java)
                val accountingDetails=Gson().fromJson(SharedPreferencesManager.getString("AccountingDetails"),
                    AccountingDetailsResponse::class.java)
                if(siteData!=null && accountingDetails!=null){
                    binding.userLoginSite.text= siteData.siteName
                    binding.userLoginAccount.text=accountingDetails.finPeriod
                }

                // INVISIBLE hides the update tile but keeps its space in the layout, unlike GONE.
                binding.relativeLayoutUpdateAsnNo.visibility=View.INVISIBLE

            }
        }

        val baseUrl = SharedPreferencesManager.getString("app_settings_url")
        // Only an exact match with the production address gives Prod; any other value, including a
        // missing setting, gives DEV.
        val env = if (baseUrl == "https://erp.example/ERPWEBAPI/api") "Prod" else "DEV"
        val environment = env.uppercase()
        val (envName, envIcon) = when (environment) {
            "PROD" -> "Prod" to R.drawable.green_dot
            "DEV" -> "Dev" to R.drawable.red_dot
            else -> "Unknown" to 0
        }
        binding.tvEnvironment.text = envName
        // The icon goes on the start side; a resource id of 0 means no drawable.
        binding.tvEnvironment.setCompoundDrawablesWithIntrinsicBounds(envIcon, 0, 0, 0)

        // Click Listeners
        binding.weightEntryAsnMode.setOnClickListener{
            navigateFromNewSuggestionTile()
        }

        binding.relativeLayoutViewHistory.setOnClickListener{
            navigateFromSuggestionTile()
        }

        binding.relativeLayoutUpdateAsnNo.setOnClickListener{
            navigateFromUpdateTile()
        }
    }

    private fun navigateFromNewSuggestionTile() {
        val intent = Intent(this, SuggestionActivity::class.java)
        startActivity(intent)
    }


    /**
     * The update tile opens the same SuggestionActivity as the other tiles, with no extras, so the
     * target cannot tell which tile started it.
     */
    private fun navigateFromUpdateTile() {
        val intent = Intent(this, SuggestionActivity::class.java)
        startActivity(intent)
    }

    private fun navigateFromSuggestionTile() {
        val intent = Intent(this, SuggestionActivity::class.java)
        startActivity(intent)
    }

    private fun navigateToSiteSettings() {
        val intent = Intent(this, SiteSettingsActivity::class.java)
        startActivity(intent)
    }


    private fun handleError(errorMessage: String) {
        val bottomSheet = ErrorBottomSheet.newInstance(errorMessage)
        // The tag names the sheet in the fragment manager so it can be found again by that name.
        bottomSheet.show(supportFragmentManager, "ErrorBottomSheet")
    }
    private fun showNoInternetAlert() {
        val title = getString(R.string.error_no_internet_title)
        val bottomSheet = InternetBottomSheet.newInstance(title)
        bottomSheet.show(supportFragmentManager, "InternetBottomSheet")
    }


    /**
     * The sheet cannot be dismissed by tapping outside or pressing back, so only its two buttons
     * close it.
     */
    private fun showLogoutBottomSheet() {
        val dialog = BottomSheetDialog(this, R.style.RoundedBottomSheetDialogTheme)
        val bottomSheetBinding: BottomSheetLogoutBinding = BottomSheetLogoutBinding.inflate(layoutInflater)
        dialog.setContentView(bottomSheetBinding.root)
        dialog.setCancelable(false)

        bottomSheetBinding.txtTitle.text = getString(R.string.msg_fast_login_logout)
        bottomSheetBinding.txtSubtitle.text = getString(R.string.msg_fast_login_subtitle_logout)

        bottomSheetBinding.btnStaySignedIn.setOnClickListener {
            // btnStaySignedIn logs the user out through the ViewModel before the dialog closes;
            // btnCancel only closes it.
            viewModel.logoutUser()
            dialog.dismiss()
        }
        bottomSheetBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }
}
