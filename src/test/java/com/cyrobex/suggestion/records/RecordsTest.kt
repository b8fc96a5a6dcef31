/*
 * Drives the records screens under Robolectric against a mock server, after setUp signs in through
 * TestSupport. ViewRecordsActivity fetches user rights and stores whether A03 is present as the
 * "UserRights" boolean, then opens RecordslistActivity with FROM_DATE and TO_DATE extras. A tap in
 * the list hands the chosen ViewSuggestionForm as a parcel to EditRecordsActivity or
 * RecordsDetailsActivity, depending on that boolean and the row's status. The verify screen posts
 * the edited fields and returns to HomeActivity. Dialog checks read ShadowDialog.getLatestDialog,
 * so each one sees whichever dialog opened last, and asynchronous UI is awaited with idleUntil.
 */
package com.cyrobex.suggestion.records

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.TestSupport
import com.cyrobex.suggestion.TestSupport.idleUntil
import com.cyrobex.suggestion.TestSupport.json
import com.cyrobex.suggestion.modal.ViewSuggestionDetail
import com.cyrobex.suggestion.modal.ViewSuggestionForm
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.screen.view_records.EditRecordsActivity
import com.cyrobex.suggestion.screen.view_records.RecordsDetailsActivity
import com.cyrobex.suggestion.screen.view_records.RecordslistActivity
import com.cyrobex.suggestion.screen.view_records.ViewRecordsActivity
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** View records, Records list, Record details and Verify against a local ERP API. */
@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * One Pending and one Accepted entry, so with A03 held the two rows lead to different screens.
     */
    private val items = """{"Success":true,"Message":"","Data":[{"SugId":1,"SugNo":"SUG-0001","SugStatus":"Pending"},""" +
        """{"SugId":2,"SugNo":"SUG-0002","SugStatus":"Accepted"}]}"""
    /**
     * Remark is a single space and the initiator is left at its default, so both rows are expected
     * hidden; finalMySug differs from mySug so the details screen shows which one it uses; SugId 7
     * is the id the image request must carry.
     */
    private val sug = ViewSuggestionForm(7, "SUG-0007", "Pune Plant", otherConcern = "oc", mySug = "first", remark = " ",
        sugStatus = "Pending", finalMySug = "final", details = listOf(ViewSuggestionDetail(1, "Less scrap"), ViewSuggestionDetail(2, "Faster")))

    @Before fun setUp() = TestSupport.signedIn()

    /**
     * Throws at once when a view is missing, so a changed layout id fails here instead of later.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!
    /**
     * Null when there is no dialog or no such view, which lets idleUntil poll before the dialog
     * appears.
     */
    private fun dlg(id: Int) = ShadowDialog.getLatestDialog()?.findViewById<TextView>(id)?.text?.toString()
    /**
     * Detail rows are included layouts, so each value is the tvValue TextView inside the row with
     * the given id.
     */
    private fun value(a: Activity, row: Int) = a.v<View>(row).v<TextView>(R.id.tvValue)
    private fun intentOf(c: Class<*>, vararg x: Pair<String, String>) = Intent(TestSupport.context, c).apply { x.forEach { putExtra(it.first, it.second) } }
    private fun list(from: String, to: String) =
        Robolectric.buildActivity(RecordslistActivity::class.java, intentOf(RecordslistActivity::class.java, "FROM_DATE" to from, "TO_DATE" to to)).setup().get()
    private fun <T : Activity> open(c: Class<T>) =
        Robolectric.buildActivity(c, Intent(TestSupport.context, c).putExtra("EXTRA_SUGGESTION_ITEM", sug)).setup().get()
    /**
     * findViewHolderForAdapterPosition returns null until the rows are laid out, so this waits for
     * at least one child.
     */
    private fun rows(a: Activity, id: Int) = a.v<RecyclerView>(id).also { idleUntil { it.childCount > 0 } }

    /**
     * Months are zero-based as in DatePickerDialog, so (2024, 2, 5) is 5 March 2024; waiting for
     * the dialog to close keeps the next pick from reading this dialog.
     */
    private fun pick(v: View, y: Int, m: Int, d: Int) {
        v.performClick()
        val p = ShadowDialog.getLatestDialog() as DatePickerDialog
        p.updateDate(y, m, d)
        p.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        idleUntil { !p.isShowing }
    }

    @Test fun viewRecordsRefusesToBeforeFromWarnsOpensListAndStoresA03() {
        var rights = """[{"AuthCode":"A01"},{"AuthCode":"A03"}]"""
        val s = TestSupport.server("GetUserRights" to { json(rights) })
        val a = Robolectric.buildActivity(ViewRecordsActivity::class.java).setup().get()
        // The screen requests rights on start; the stored boolean turns true once the reply
        // containing A03 is saved.
        idleUntil { SharedPreferencesManager.getBoolean("UserRights", false) }
        assertEquals("SUGGESTIONFORM", s.takeRequest().requestUrl!!.queryParameter("pstrModuleCode"))
        val b = a.binding
        pick(b.layoutFromDate, 2024, 2, 5)
        // The To date is kept before the invalid pick so it can be checked unchanged afterwards.
        val to = b.textToDateValue.text.toString()
        // 4 March is before the From date of 5 March, so a toast is shown and To keeps its earlier
        // text.
        pick(b.layoutToDate, 2024, 2, 4)
        assertEquals(a.getString(R.string.error_to_date_before_from_date), ShadowToast.getTextOfLatestToast())
        assertEquals(to, b.textToDateValue.text.toString())
        pick(b.layoutToDate, 2024, 2, 7)
        // The screen shows day first: 5 March 2024 reads "05/03/2024".
        assertEquals("05/03/2024", b.textFromDateValue.text.toString())
        // Submit first shows a "Please Note" dialog; the list opens only after OK is tapped.
        b.buttonSubmit.performClick()
        assertEquals("Please Note", dlg(R.id.txtTitle))
        assertNull(shadowOf(a).nextStartedActivity)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()
        val i = shadowOf(a).nextStartedActivity
        assertEquals(RecordslistActivity::class.java.name, i.component!!.className)
        // The extras are sent month first, so "05/03/2024" on screen goes as "03/05/2024".
        assertEquals("03/05/2024" to "03/07/2024", i.getStringExtra("FROM_DATE") to i.getStringExtra("TO_DATE"))
        // The server lambda reads rights at request time, so the second screen gets a reply
        // without A03; waiting with a default of true tells a stored false apart from a missing
        // key.
        rights = """[{"AuthCode":"A01"}]"""
        Robolectric.buildActivity(ViewRecordsActivity::class.java).setup()
        idleUntil { !SharedPreferencesManager.getBoolean("UserRights", true) }
        s.shutdown()
    }

    @Test fun listShowsRangeNoDataAndFailed() {
        // The reply is chosen by fromDate: the first range gets two items, 01/01/2024 an empty
        // successful list, and any other date Success false.
        val s = TestSupport.server("GetSuggestionEntries" to {
            json(when (it.requestUrl!!.queryParameter("fromDate")) {
                "03/05/2024" -> items
                "01/01/2024" -> """{"Success":true,"Message":"No Data","Data":[]}"""
                else -> """{"Success":false,"Message":"Invalid date","Data":null}"""
            })
        })
        val a = list("03/05/2024", "03/07/2024")
        // The adapter may still be null before loading, so the safe call lets the wait keep
        // polling.
        idleUntil { a.v<RecyclerView>(R.id.recyclerInvoices).adapter?.itemCount == 2 }
        val u = s.takeRequest().requestUrl!!
        assertEquals("03/05/2024" to "03/07/2024", u.queryParameter("fromDate") to u.queryParameter("toDate"))
        list("01/01/2024", "01/02/2024")
        idleUntil { dlg(R.id.txtTitle) == "No Data" }
        // This fromDate falls to the failing reply, which should produce a "Failed" dialog
        // carrying the server's message.
        list("13/45/2024", "01/02/2024")
        idleUntil { dlg(R.id.txtTitle) == "Failed" }
        assertEquals("Invalid date", dlg(R.id.txtMessage))
        s.shutdown()
    }

    @Test fun tapOpensVerifyForPendingWithA03ElseDetails() {
        val s = TestSupport.server("GetSuggestionEntries" to { json(items) })
        val a = list("03/05/2024", "03/07/2024")
        val rv = rows(a, R.id.recyclerInvoices)
        fun tap(p: Int): String {
            rv.findViewHolderForAdapterPosition(p)!!.itemView.performClick()
            val i = shadowOf(a).nextStartedActivity
            // Each tapped row passes its own item; position p maps to "SUG-000" followed by p + 1.
            assertEquals("SUG-000${p + 1}", i.getParcelableExtra("EXTRA_SUGGESTION_ITEM", ViewSuggestionForm::class.java)!!.sugNo)
            return i.component!!.className
        }
        // The list is loaded once and only the stored flag changes between taps, so the flag is
        // read at tap time: with it set the Pending row opens verify and the Accepted row opens
        // details, and without it even the Pending row opens details.
        SharedPreferencesManager.saveBoolean("UserRights", true)
        assertEquals(EditRecordsActivity::class.java.name, tap(0))
        assertEquals(RecordsDetailsActivity::class.java.name, tap(1))
        SharedPreferencesManager.saveBoolean("UserRights", false)
        assertEquals(RecordsDetailsActivity::class.java.name, tap(0))
        s.shutdown()
    }

    @Test fun detailsShowRowsStatusBenefitsAndPhotoFullScreen() {
        val png = "iVBORw0KGgoAAAANSUhEUgAAAAMAAAACCAIAAAASFvFNAAAAEElEQVR4nGP4z8AAQQxwFgBB0gX7h/C5SAAAAABJRU5ErkJggg=="
        // The image endpoint returns one base64 image in Image1Base64 for the details screen to
        // decode and show.
        val s = TestSupport.server("FetchSuggestionImages" to { json("""{"Success":true,"Message":"","Data":{"Image1Base64":"$png"}}""") })
        val a = open(RecordsDetailsActivity::class.java)
        assertEquals("Pune Plant", value(a, R.id.rowSiteName).text.toString())
        // The final text is shown, not the first suggestion.
        assertEquals("final", value(a, R.id.rowMySuggestion).text.toString())
        assertEquals("oc", value(a, R.id.rowOtherConcern).text.toString())
        // A blank remark and an unset initiator hide their whole rows.
        assertEquals(View.GONE, a.v<View>(R.id.rowRemark).visibility)
        assertEquals(View.GONE, a.v<View>(R.id.rowInitiatorName).visibility)
        // Pending status text is drawn in pending_red.
        assertEquals(a.getColor(R.color.pending_red), value(a, R.id.rowStatus).currentTextColor)
        val rv = rows(a, R.id.recyclerSuggestionDetails)
        assertEquals(2, rv.adapter!!.itemCount)
        assertEquals("Faster", rv.findViewHolderForAdapterPosition(1)!!.itemView.v<TextView>(R.id.tvValue).text.toString())
        val iv = a.v<ImageView>(R.id.ivSuggestionImage)
        idleUntil { (iv.drawable as? BitmapDrawable)?.bitmap?.width == 3 }
        assertEquals("7", s.takeRequest().requestUrl!!.queryParameter("suggestionId"))
        iv.performClick()
        val full = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.fullImageView)!!
        // The full-screen dialog must show the very same Bitmap object, not a copy, hence
        // assertSame.
        assertSame((iv.drawable as BitmapDrawable).bitmap, (full.drawable as BitmapDrawable).bitmap)
        s.shutdown()
    }

    @Test fun verifySendsEditsWithStatusVerifyShowsErrorsAndGoesHome() {
        // n counts VerifySuggestion calls: the first answers 401, the second Success false, and
        // later ones succeed; body keeps the last request so its JSON can be checked.
        var n = 0
        var body = ""
        val s = TestSupport.server("VerifySuggestion" to {
            body = it.body.readUtf8()
            when (n++) {
                0 -> json("""{"Message":"Not logged in"}""", 401)
                1 -> json("""{"Success":false,"Message":"Unknown suggestion","Data":null}""")
                else -> json("""{"Success":true,"Message":"Suggestion verified","Data":""}""")
            }
        }, "FetchSuggestionImages" to { json("""{"Success":true,"Message":"","Data":{"Image1Base64":""}}""") })
        val a = open(EditRecordsActivity::class.java)
        (value(a, R.id.rowOtherConcern) as EditText).setText("oc2")
        (value(a, R.id.rowMySuggestion) as EditText).setText("mine2")
        (value(a, R.id.rowRemark) as EditText).setText("ok")
        // Only the first benefit is edited; the second keeps "Faster".
        rows(a, R.id.recyclerSuggestionDetails).findViewHolderForAdapterPosition(0)!!.itemView
            .v<EditText>(R.id.tvValue).setText("Much less scrap")
        val btn = a.v<View>(R.id.btnSubmitVerifiy)
        btn.performClick()
        idleUntil { dlg(R.id.txtMessage) == "Not logged in" }
        btn.performClick()
        idleUntil { dlg(R.id.txtMessage) == "Unknown suggestion" }
        // A Success false reply shows its message but does not leave the screen.
        assertNull(shadowOf(a).nextStartedActivity)
        btn.performClick()
        idleUntil { dlg(R.id.txtTitle) == "Success" }
        // SugId comes from the fixture, the Final fields from the edited texts, SugStatus is fixed
        // to "Verify", and Details is rebuilt from the rows in order with their DetailIds.
        val b = JSONObject(body)
        assertEquals(listOf(7, "oc2", "mine2", "ok", "Verify"),
            listOf("SugId", "FinalOtherConcern", "FinalMySug", "FinalRemark", "SugStatus").map { b.get(it) })
        assertEquals("""[{"DetailId":1,"BenefitDesc":"Much less scrap"},{"DetailId":2,"BenefitDesc":"Faster"}]""",
            b.getJSONArray("Details").toString())
        // OK on the success dialog starts HomeActivity and finishes the verify screen.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnOk)!!.performClick()
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
        s.shutdown()
    }
}
