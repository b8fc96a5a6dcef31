package com.cyrobex.suggestion.home

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.TestSupport.context
import com.cyrobex.suggestion.TestSupport.idleUntil
import com.cyrobex.suggestion.TestSupport.json
import com.cyrobex.suggestion.TestSupport.server
import com.cyrobex.suggestion.TestSupport.signedIn
import com.cyrobex.suggestion.bottomsheet.ErrorBottomSheet
import com.cyrobex.suggestion.bottomsheet.ImageViewBottomSheetFragment
import com.cyrobex.suggestion.bottomsheet.InternetBottomSheet
import com.cyrobex.suggestion.screen.appSettings.AppSettingsActivity
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.screen.login.LoginActivity
import com.cyrobex.suggestion.screen.main.MainActivity
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsActivity
import com.cyrobex.suggestion.screen.suggestion_form.SuggestionActivity
import com.cyrobex.suggestion.screen.view_records.ViewRecordsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.SECONDS

/** Home, the shared header and its logout, the main screen, the bottom sheets and Home's media permission. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun msg() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.txtMessage)?.text?.toString()
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun Activity.opens(id: Int): String {
        val s = shadowOf(this)
        while (s.nextStartedActivity != null) {}
        findViewById<View>(id)!!.performClick(); idle()
        return s.nextStartedActivity.component!!.className
    }

    private fun confirmLogout(a: Activity) {
        a.findViewById<View>(R.id.imgLogout)!!.performClick()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun homeShowsStoredDataAndItsCardsOpenFormAndRecords() {
        signedIn(); server()
        val a = home()
        assertEquals(listOf("Asha Patil", "Pune Plant", "2026-2027", "Version 1.0"),
            listOf(R.id.tvUserName, R.id.tvSiteName, R.id.tvAccountPeriod, R.id.tvAppVersion).map { a.text(it) })
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.imgHome, R.id.imgPrinter).map { a.findViewById<View>(it)!!.visibility })
        assertEquals(SuggestionActivity::class.java.name, a.opens(R.id.include_esg_entry))
        assertEquals(ViewRecordsActivity::class.java.name, a.opens(R.id.include_esg_details))
    }

    @Test
    fun headerButtonsOpenTheirScreensAndPrinterStaysHidden() {
        signedIn(); server("FetchSuggestionConcerns" to { json("""{"Success":true,"Message":"","Data":[]}""") })
        val a = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        assertEquals(View.GONE, a.findViewById<View>(R.id.imgPrinter)!!.visibility)
        mapOf(R.id.imgSettings to SiteSettingsActivity::class.java, R.id.imgApiSettings to AppSettingsActivity::class.java,
            R.id.imgHome to HomeActivity::class.java).forEach { (id, c) -> assertEquals(c.name, a.opens(id)) }
    }

    @Test
    fun confirmedLogoutSendsLogOutShowsLoaderAndReturnsToLoginAsNewTask() {
        signedIn(); val gate = CountDownLatch(1)
        val s = server("LogIn/LogOut" to { gate.await(5, SECONDS); json("""{"Message":"Logged out"}""") })
        val a = home(); confirmLogout(a)
        val loader = ShadowDialog.getLatestDialog(); assertTrue(loader.isShowing)
        gate.countDown()
        val r = s.takeRequest(5, SECONDS)!!
        assertEquals("POST /api/LogIn/LogOut", "${r.method} ${r.path}")
        idleUntil { a.isFinishing }
        assertFalse(loader.isShowing)
        val i = shadowOf(a).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, i.component!!.className)
        val f = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(f, i.flags and f)
    }

    @Test
    fun failedLogoutHidesLoaderAndShowsErrorAndOfflineSendsNothing() {
        signedIn(); val gate = CountDownLatch(1)
        val s = server("LogIn/LogOut" to { gate.await(5, SECONDS); json("""{"Message":"down"}""", 500) })
        val a = home(); confirmLogout(a)
        val loader = ShadowDialog.getLatestDialog(); assertTrue(loader.isShowing)
        gate.countDown()
        idleUntil { msg() == "Logout failed. Please try again." }
        assertFalse(loader.isShowing); assertFalse(a.isFinishing)
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        confirmLogout(a)
        assertEquals(context.getString(R.string.msg_no_internet), msg())
        assertEquals(1, s.requestCount)
    }

    @Test
    fun mainShowsStoredUserAndItsTilesSettingsAndLogoutSheetWork() {
        signedIn(); val s = server("LogIn/LogOut" to { json("""{"Message":"Logged out"}""") })
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("Asha Patil", "U100", "Pune Plant", "2026-2027", "Dev"),
            listOf(R.id.userName, R.id.userId, R.id.userLoginSite, R.id.userLoginAccount, R.id.tvEnvironment).map { a.text(it) })
        for (id in listOf(R.id.weightEntryAsnMode, R.id.relativeLayoutViewHistory))
            assertEquals(SuggestionActivity::class.java.name, a.opens(id))
        assertEquals(SiteSettingsActivity::class.java.name, a.opens(R.id.btnHeaderSettings))
        a.findViewById<View>(R.id.btnHeaderLogout)!!.performClick()
        val d = ShadowDialog.getLatestDialog(); assertTrue(d.isShowing)
        d.findViewById<View>(R.id.btnStaySignedIn)!!.performClick()
        assertEquals("/api/LogIn/LogOut", s.takeRequest(5, SECONDS)!!.path); assertFalse(d.isShowing)
    }

    @Test
    fun bottomSheetsOpenWithTheirTextAndCloseOnOkAndImageSheetKeepsItAfterRecreation() {
        signedIn()
        val c = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fm = c.get().supportFragmentManager
        val img = ImageViewBottomSheetFragment().apply { setData("", "Photo", "Saved") }
        listOf<Pair<DialogFragment, List<String>>>(ErrorBottomSheet.newInstance("Boom") to listOf("Boom"),
            InternetBottomSheet.newInstance("x") to listOf(context.getString(R.string.error_no_internet_title), context.getString(R.string.msg_no_internet)),
            img to listOf("Photo", "Saved")).forEach { (f, t) ->
            f.show(fm, "s"); idle()
            assertTrue(f.requireDialog().isShowing); assertTrue(texts(f.requireView()).containsAll(t))
            f.requireView().findViewById<View>(R.id.buttonOk)!!.performClick(); idle()
            assertNull(fm.findFragmentByTag("s"))
        }
        ImageViewBottomSheetFragment().apply { setData("", "Photo", "Saved") }.show(fm, "s"); idle()
        c.recreate(); idle()
        val back = c.get().supportFragmentManager.findFragmentByTag("s") as DialogFragment
        assertTrue(texts(back.requireView()).containsAll(listOf("Photo", "Saved")))
    }

    @Test
    fun homeAsksMediaPermissionWithCode101OnlyWhenNotHeld() {
        signedIn(); server()
        val r = shadowOf(home()).lastRequestedPermission
        assertEquals(101, r.requestCode)
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), r.requestedPermissions)
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        assertNull(shadowOf(home()).lastRequestedPermission)
    }
}
