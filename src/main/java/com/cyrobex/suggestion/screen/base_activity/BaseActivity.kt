package com.cyrobex.suggestion.screen.base_activity

import android.app.AlertDialog
import android.content.Intent
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.databinding.LayoutGuidelineHeaderTwoBinding
import com.cyrobex.suggestion.screen.appSettings.AppSettingsActivity
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.screen.login.LoginActivity
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsActivity
import com.cyrobex.suggestion.utlis.AppDialogUtils
import com.cyrobex.suggestion.utlis.LottieLoader

/**
 * The base of the screens that carry the shared header (Home, Suggestion form,
 * View records, Records list, Record details, Verify).
 *
 * Its header buttons open Home, Site settings and App settings; logout asks for confirmation and
 * then calls the screen's onLogoutConfirmed. It watches the screen's logout ViewModel: the loader
 * hides on either outcome and success opens Login as a new task. Everything it keeps for itself is
 * private, because the screens already declare members such as binding, viewModel and lottieLoader.
 */
abstract class BaseActivity : AppCompatActivity() {

    private var header: LayoutGuidelineHeaderTwoBinding? = null
    private var loader: LottieLoader? = null
    private var logoutObserved = false

    /** The ViewModel whose logoutUser() the screen's onLogoutConfirmed calls. */
    abstract fun getLogoutViewModel(): BaseViewModel?

    /** Runs once the user has confirmed logout in the header's dialog. */
    abstract fun onLogoutConfirmed()

    /** Screens inflate their layout after super.onCreate, so the header comes in as its root. */
    fun setupHeader(headerRoot: View) {
        val header = LayoutGuidelineHeaderTwoBinding.bind(headerRoot)
        this.header = header

        header.imgHome.setOnClickListener {
            startActivity(
                Intent(this, HomeActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
        header.imgSettings.setOnClickListener {
            startActivity(Intent(this, SiteSettingsActivity::class.java))
        }
        header.imgApiSettings.setOnClickListener {
            startActivity(Intent(this, AppSettingsActivity::class.java))
        }
        header.imgLogout.setOnClickListener { showLogoutConfirmation() }
    }

    fun setHeaderTitle(title: String) {
        header?.let { it.txtHeader.text = title }
    }

    fun showHomeButton(show: Boolean) = header?.imgHome.setShown(show)

    fun showPrinterButton(show: Boolean) = header?.imgPrinter.setShown(show)

    fun showApiSettingsButton(show: Boolean) = header?.imgApiSettings.setShown(show)

    fun showSettingsButton(show: Boolean) = header?.imgSettings.setShown(show)

    fun showLogoutButton(show: Boolean) = header?.imgLogout.setShown(show)

    fun showLoader(message: String) {
        val current = loader ?: LottieLoader(this).also { loader = it }
        current.show(message)
    }

    fun hideLoader() {
        loader?.hide()
    }

    open fun showErrorDialog(message: String) {
        AppDialogUtils.showErrorDialog(this, message)
    }

    /**
     * The observers are attached here rather than in setupHeader because the screens set up their
     * own observers after the header, and the error observer is only added when the screen has
     * none on errorMessage, so no error is shown twice.
     */
    override fun onStart() {
        super.onStart()
        if (logoutObserved) return
        val logoutViewModel = getLogoutViewModel() ?: return
        logoutObserved = true

        logoutViewModel.logoutSuccess.observe(this) { success ->
            hideLoader()
            if (success == true) {
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                finish()
            }
        }
        if (!logoutViewModel.errorMessage.hasObservers()) {
            logoutViewModel.errorMessage.observe(this) { message ->
                if (!message.isNullOrEmpty() && !isFinishing) showErrorDialog(message)
            }
        }
    }

    private fun showLogoutConfirmation() {
        AlertDialog.Builder(this)
            .setTitle(R.string.hdr_logout_title)
            .setMessage(R.string.hdr_logout_message)
            .setPositiveButton(R.string.yes) { _, _ -> onLogoutConfirmed() }
            .setNegativeButton(R.string.no, null)
            .show()
    }

    private fun View?.setShown(show: Boolean) {
        this?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
