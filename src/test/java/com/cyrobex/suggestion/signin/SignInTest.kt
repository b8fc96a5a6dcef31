/*
 * Runs the sign-in flow under Robolectric: splash timing, saving the API address, login validation
 * and server replies, and picking a site and accounting period. Activities are built with start,
 * and navigation is read with peekNextStartedActivity, which leaves the intent queued, so a wait
 * and a later assertion can both see it. Timed behaviour is driven by idle, which moves the main
 * looper clock, while server replies are awaited with idleUntil. The mock servers answer by
 * endpoint name, and some read the request's query or body to choose between success and refusal.
 */
package com.cyrobex.suggestion.signin

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.TestSupport.context
import com.cyrobex.suggestion.TestSupport.idleUntil
import com.cyrobex.suggestion.TestSupport.json
import com.cyrobex.suggestion.TestSupport.server
import com.cyrobex.suggestion.screen.appSettings.AppSettingsActivity
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.screen.login.LoginActivity
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsActivity
import com.cyrobex.suggestion.screen.splash.SplashActivity
import com.cyrobex.suggestion.utlis.SharedPreferencesManager.getString
import com.cyrobex.suggestion.utlis.SharedPreferencesManager.saveString
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Splash, App settings, Login and Site settings against a local ERP API. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private fun <T : Activity> start(c: Class<T>) = buildActivity(c).setup().get()
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun Activity.click(id: Int) = v<View>(id).performClick()
    private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
    /**
     * Peeking does not consume the intent, so idleUntil can poll it and the assertion after can
     * read it again.
     */
    private fun Activity.next() = shadowOf(this).peekNextStartedActivity()?.component?.className
    /**
     * Advances the main looper clock by ms and runs what falls due; idle(0) runs only what is
     * already posted.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun splashOpensAppSettingsWithoutAddressElseLoginAfter3s() {
        // With no address saved the splash waits 3000 ms: nothing has started at 2900, and App
        // settings opens at 3000.
        var s = start(SplashActivity::class.java)
        assertEquals("Version 1.0", s.text(R.id.textViewCompanyName))
        idle(2900); assertNull(s.next())
        idle(100); assertEquals(AppSettingsActivity::class.java.name, s.next())
        // Port 1 is not served, yet the splash still chooses Login, so the choice rests on a saved
        // address being present, not on a server reply.
        saveString("app_settings_url", "http://127.0.0.1:1/")
        s = start(SplashActivity::class.java); idle(3000)
        assertEquals(LoginActivity::class.java.name, s.next())
    }

    @Test
    fun appSettingsRefusesEmptyAddressThenSavesAndOpensLogin() {
        val a = start(AppSettingsActivity::class.java)
        // An empty field gives a toast, no navigation and nothing saved.
        a.click(R.id.btnSave)
        assertEquals("Please enter the ERP API address", ShadowToast.getTextOfLatestToast())
        assertNull(a.next()); assertNull(getString("app_settings_url"))
        // Leading and trailing spaces are trimmed before the address is saved.
        a.v<TextView>(R.id.etApiUrl).text = " http://10.0.0.5:8080/ "
        a.click(R.id.btnSave)
        assertEquals("http://10.0.0.5:8080/", getString("app_settings_url"))
        assertEquals(LoginActivity::class.java.name, a.next())
    }

    private fun login(a: Activity, user: String, pw: String) {
        a.v<TextView>(R.id.etUserCode).text = user
        a.v<TextView>(R.id.etPassword).text = pw
        a.click(R.id.btnLogin)
    }

    @Test
    fun loginRefusesEmptyFieldsAndNoNetworkWithoutCallingServer() {
        // A server with no routes, used only to count requests: refusals made before any network
        // step must not reach it.
        val srv = server()
        val a = start(LoginActivity::class.java)
        login(a, "", "x"); assertEquals("Please enter your user code", a.text(R.id.tvError))
        login(a, "U100", ""); assertEquals("Please enter your password", a.text(R.id.tvError))
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities make the network count as offline, so login shows an error and opens
        // InternetBottomSheet without sending a request.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // idle(0) lets the posted fragment transaction for the bottom sheet run.
        login(a, "U100", "pw"); idle(0)
        assertEquals("No internet connection", a.text(R.id.tvError))
        assertNotNull((a as FragmentActivity).supportFragmentManager.findFragmentByTag("InternetBottomSheet"))
        assertEquals(0, srv.requestCount); assertNull(a.next())
    }

    @Test
    fun loginShowsServerRefusalThenStoresUserAndOpensSiteSettings() {
        val user = """{"UserCode":"U100","FirstName":"Asha"}"""
        // The body is read from a clone so takeRequest can still read it later; only the password
        // "pw" succeeds, and anything else gets a 401 with a message.
        val srv = server("LogIn/Login" to {
            if (it.body.clone().readUtf8() == "pstrPassword=pw") json(user) else json("""{"Message":"Invalid user code or password"}""", 401)
        })
        val a = start(LoginActivity::class.java)
        login(a, "U100", "bad")
        idleUntil { a.v<View>(R.id.tvError).isShown }
        assertEquals("Invalid user code or password", a.text(R.id.tvError))
        // A refused login stores nothing; taking the first request here leaves the good login as
        // the next one.
        assertNull(getString("user_details")); srv.takeRequest()
        login(a, "U100", "pw")
        idleUntil { a.next() != null }
        assertEquals(SiteSettingsActivity::class.java.name, a.next())
        assertEquals(user, getString("user_details"))
        val r = srv.takeRequest()
        // User code and device id travel in the query, and the password only in the form body.
        assertTrue(r.path!!.endsWith("?pstrUserCode=U100&pstrDeviceId=test-device"))
        assertEquals("pstrPassword=pw", r.body.readUtf8())
    }

    @Test
    fun siteSettingsListsSitesAndPeriodsRefusesEmptyAndFailedSubmitThenStoresAndOpensHome() {
        // Periods are keyed by site code; 01003 has no entry and gets an empty list.
        val periods = mapOf("01001" to """[{"PKId":11,"FinPeriod":"2026-2027"}]""", "01002" to """[{"PKId":21,"FinPeriod":"2025-2026"}]""")
        // The route reads sites at request time, so the first screen gets no sites and the second
        // gets three.
        var sites = "[]"
        server("SelectSiteV1" to { json(sites) }, "SelectControl" to { json(periods[it.requestUrl!!.queryParameter("pstrSiteCode")] ?: "[]") },
            "SelectDateOk" to {
                // Only this company, site and period combination is accepted; any other gets a 400
                // with a message.
                if (it.path!!.endsWith("?pstrCoCode=01&pstrSiteCode=01001&pintPKId=11")) json("""{"Message":"Selection saved"}""")
                else json("""{"Message":"Site not allowed"}""", 400)
            })
        val e = start(SiteSettingsActivity::class.java)
        idleUntil { e.v<Spinner>(R.id.spinnerSiteCode).adapter != null }
        // With no sites loaded, Save shows a toast and no confirmation dialog.
        e.click(R.id.btnSave); idle(0)
        assertEquals("Please select a site", ShadowToast.getTextOfLatestToast()); assertNull(ShadowAlertDialog.getLatestAlertDialog())
        sites = """[{"SiteCode":"01001","SiteName":"Pune Plant","CoCode":"01"},{"SiteCode":"01002","SiteName":"Nashik","CoCode":"02"},{"SiteCode":"01003","SiteName":"Empty","CoCode":"01"}]"""
        val a = start(SiteSettingsActivity::class.java)
        val site = a.v<Spinner>(R.id.spinnerSiteCode)
        val period = a.v<Spinner>(R.id.spinnerAccounting)
        // setSelection(i, false) tells the listener once, as a tap does; Robolectric's setSelection(i)
        // tells it twice, and the second fetch of a site may then answer after the next site's.
        fun choose(i: Int, p: String) { site.setSelection(i, false); idleUntil { period.selectedItem?.toString().orEmpty() == p } }
        fun save(): AlertDialog? { a.click(R.id.btnSave); idle(0); return ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing } }
        // The first site is selected on load, so its period arrives without a tap.
        idleUntil { period.count == 1 }
        assertEquals(listOf("Pune Plant", "Nashik", "Empty"), (0..2).map { site.getItemAtPosition(it).toString() })
        assertEquals("2026-2027", period.selectedItem.toString())
        // The "Empty" site has no periods, so the period spinner has nothing selected and reads as
        // "".
        choose(2, "")
        assertNull(save()); assertEquals("Please select an accounting period", ShadowToast.getTextOfLatestToast())
        choose(1, "2025-2026")
        val d = save()!!
        assertEquals("Continue with site Nashik and accounting period 2025-2026?", shadowOf(d).message)
        d.getButton(BUTTON_POSITIVE).performClick()
        val fm = (a as FragmentActivity).supportFragmentManager
        // The 400 message appears in ErrorBottomSheet, and neither navigation nor storing the
        // selection happens.
        idleUntil { fm.findFragmentByTag("ErrorBottomSheet") != null }
        val sheet = fm.findFragmentByTag("ErrorBottomSheet") as DialogFragment
        assertEquals("Site not allowed", sheet.requireView().findViewById<TextView>(R.id.textViewErrorDescription)!!.text.toString())
        assertNull(a.next()); assertNull(getString("SiteDetails"))
        // After the sheet is dismissed, choosing the first site and confirming stores both
        // selections as JSON and opens Home.
        sheet.dismiss(); choose(0, "2026-2027")
        save()!!.getButton(BUTTON_POSITIVE).performClick()
        idleUntil { a.next() != null }
        assertEquals(HomeActivity::class.java.name, a.next())
        assertEquals("""{"SiteCode":"01001","SiteName":"Pune Plant","CoCode":"01"}""", getString("SiteDetails"))
        assertEquals("""{"PKId":11,"FinPeriod":"2026-2027"}""", getString("AccountingDetails"))
    }

    @Test
    fun siteSettingsOfflineAtStartOrOnSiteChoiceHidesLoaderAndShowsNoInternet() {
        // The loader counts as up only when a showing dialog is exactly of class Dialog, so
        // bottom-sheet dialogs and other subclasses are not counted.
        fun loaderUp() = ShadowDialog.getShownDialogs().any { it.isShowing && it.javaClass == Dialog::class.java }
        fun noInternet(a: Activity) = (a as FragmentActivity).supportFragmentManager.findFragmentByTag("InternetBottomSheet") != null
        // No server is running yet and the network is offline, so loading sites at start should
        // show InternetBottomSheet with the loader hidden.
        val a = start(SiteSettingsActivity::class.java); idle(0)
        assertTrue(noInternet(a)); assertFalse(loaderUp())
        server("SelectSiteV1" to { json("""[{"SiteCode":"01001","SiteName":"Pune Plant","CoCode":"01"},{"SiteCode":"01002","SiteName":"Nashik","CoCode":"02"}]""") },
            "SelectControl" to { json("""[{"PKId":11,"FinPeriod":"2026-2027"}]""") })
        val b = start(SiteSettingsActivity::class.java)
        idleUntil { b.v<Spinner>(R.id.spinnerAccounting).count == 1 && !loaderUp() }
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        // Going offline after sites have loaded makes the next site choice hit the offline path
        // instead of fetching periods.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        b.v<Spinner>(R.id.spinnerSiteCode).setSelection(1, false); idle(0)
        assertTrue(noInternet(b)); assertFalse(loaderUp())
    }
}
