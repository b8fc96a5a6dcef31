package com.cyrobex.suggestion.form

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.speech.RecognizerIntent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.TestSupport.idleUntil
import com.cyrobex.suggestion.TestSupport.json
import com.cyrobex.suggestion.TestSupport.server
import com.cyrobex.suggestion.TestSupport.signedIn
import com.cyrobex.suggestion.screen.home.HomeActivity
import com.cyrobex.suggestion.screen.suggestion_form.SuggestionActivity
import com.cyrobex.suggestion.utlis.ImageUtils
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/** The new suggestion form against a local ERP API: concerns, checks, benefits, submit, photo, voice, ImageUtils. */
@RunWith(RobolectricTestRunner::class)
class SuggestionFormTest {
    private lateinit var s: MockWebServer
    private lateinit var a: SuggestionActivity
    private val ok = """{"Success":true,"Message":"Suggestion SUG-0001 saved","Data":"SUG-0001"}"""

    private fun start(vararg insert: MockResponse, concerns: String = """{"Success":true,"Message":"","Data":[{"ConcernId":1,"ConcernName":"Safety"},{"ConcernId":2,"ConcernName":"Quality"},{"ConcernId":9,"ConcernName":"Other"}]}""") {
        signedIn()
        val it = insert.iterator()
        s = server("FetchSuggestionConcerns" to { _ -> json(concerns) }, "InsertSuggestion" to { _ -> it.next() })
        a = Robolectric.buildActivity(SuggestionActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getShownDialogs().none { it.isShowing && it.findViewById<View>(R.id.txtMessage) == null && it !is AlertDialog } }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun dlg(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.t(id: Int) = findViewById<TextView>(id)?.text.toString()
    private fun Dialog.b(id: Int) { findViewById<Button>(id)!!.performClick(); idle() }
    private fun <T : View> v(id: Int): T = a.findViewById<T>(id)!!
    private fun text(id: Int) = v<TextView>(id).text.toString()
    private fun set(id: Int, t: String) = v<EditText>(id).setText(t)
    private fun click(id: Int) { v<View>(id).performClick(); idle() }
    private fun pick(vararg i: Int, end: AlertDialog.() -> Unit = { getButton(AlertDialog.BUTTON_POSITIVE).performClick() }) {
        click(R.id.etSuggestionConcerns)
        val d = ShadowAlertDialog.getLatestAlertDialog()
        i.forEach { shadowOf(d).clickOnItem(it) }
        d.end(); idle()
    }
    private fun fill() { set(R.id.etInitiatorName, "Ravi"); set(R.id.etInitiatorDepartment, "Stores"); set(R.id.etMySuggestion, "Label racks"); pick(0) }
    private fun send(b: Int) { click(R.id.btnSubmitSuggestion); dlg().b(R.id.btnOk); dlg().b(b) }
    private fun body(n: Int): JSONObject { idleUntil { s.requestCount == n }; repeat(n - 1) { s.takeRequest() }; return JSONObject(s.takeRequest().body.readUtf8()) }
    private fun waitMsg(m: String) = idleUntil { dlg().t(R.id.txtMessage) == m }

    @Test
    fun loadsConcernsOfSiteAndStoredUser() {
        start()
        assertTrue(s.takeRequest().path!!.endsWith("api/SuggestionForm/FetchSuggestionConcerns?siteCode=01001"))
        assertEquals("Asha Patil|Quality", text(R.id.etLoginName) + "|" + text(R.id.etLoginDepartment))
        click(R.id.etSuggestionConcerns)
        val l = ShadowAlertDialog.getLatestAlertDialog().listView.adapter
        assertEquals(listOf("Safety", "Quality", "Other"), (0 until l.count).map { l.getItem(it).toString() })
        start(concerns = """{"Success":false,"Message":"No concerns found for site 01001","Data":null}""")
        waitMsg("No concerns found for site 01001")
    }

    @Test
    fun eachCheckShowsItsOwnMessage() {
        start()
        val seen = mutableListOf<String>()
        fun check() { click(R.id.btnSubmitSuggestion); seen += dlg().t(R.id.txtMessage) }
        set(R.id.etInitiatorName, "  "); check()
        set(R.id.etInitiatorName, "Ravi"); check()
        set(R.id.etInitiatorDepartment, "Stores")
        pick(0) { getButton(AlertDialog.BUTTON_NEGATIVE).performClick() }; check()
        pick(2)
        assertEquals(View.VISIBLE, v<View>(R.id.lytOtherConcerns).visibility)
        pick(2) { cancel() }; check()
        set(R.id.etOtherConcerns, "Noise"); check()
        assertEquals(listOf("Please enter your Initiator Name.", "Please enter your Initiator Department.",
            "Please select at least one Suggestion Concern.", "Please enter details for 'Other Concern'.",
            "Please write your Suggestion before submitting."), seen)
        set(R.id.etMySuggestion, "Label racks"); click(R.id.btnSubmitSuggestion)
        assertEquals("Submit Suggestion?", dlg().t(R.id.txtTitle))
        assertEquals(1, s.requestCount)
    }

    @Test
    fun benefitsAreAddedRenumberedAndDeleted() {
        start()
        val c = v<LinearLayout>(R.id.benefitsContainer)
        click(R.id.ivAdd)
        assertEquals("Please enter a benefit of suggestion", dlg().t(R.id.txtMessage))
        listOf("A", "B", "C").forEach { set(R.id.etBenefits, it); click(R.id.ivAdd) }
        assertEquals("3 0 ${View.VISIBLE}", "${c.childCount} ${text(R.id.etBenefits).length} ${c.visibility}")
        c.getChildAt(1).findViewById<View>(R.id.ivDeleteBenefit)!!.performClick()
        assertEquals(listOf("1. A", "2. C"), (0 until c.childCount).map { i ->
            c.getChildAt(i).let { it.findViewById<TextView>(R.id.tvHeaderSerialNo)!!.text.toString() + " " + it.findViewById<TextView>(R.id.etBenefit)!!.text }
        })
        repeat(2) { c.getChildAt(0).findViewById<View>(R.id.ivDeleteBenefit)!!.performClick() }
        assertEquals(View.GONE, c.visibility)
    }

    @Test
    fun noPhotoSendsFormThenErrorOrSuccessDialog() {
        start(json("""{"Success":false,"Message":"MySug missing","Data":null}"""), json("""{"Message":"boom"}""", 500), json(ok))
        fill(); pick(2); set(R.id.etOtherConcerns, "Noise"); set(R.id.etRemark, "R1")
        listOf(R.id.cbP, R.id.cbD, R.id.cbM).forEach(::click)
        listOf("Less waste", "Faster").forEach { set(R.id.etBenefits, it); click(R.id.ivAdd) }
        send(R.id.btnCancel)
        val j = body(2)
        assertEquals("Suggestion|Ravi|Stores|P,D,M|Safety, Other|Noise|Label racks|R1||U100|Asha Patil|3|Pending|test-device",
            listOf("FormType", "InitiatorName", "InitiatorDeptName", "PQCDSM", "Concerns", "OtherConcern", "MySug", "Remark",
                "Image1Base64", "LoginUserCode", "LoginUserName", "UserDeptId", "SugStatus", "DeviceId").joinToString("|") { j.get(it).toString() })
        assertEquals("""[{"BenefitDesc":"Less waste"},{"BenefitDesc":"Faster"}]""", j.getJSONArray("Details").toString())
        waitMsg("MySug missing")
        send(R.id.btnCancel); waitMsg("Error 500: {\"Message\":\"boom\"}")
        assertEquals(null, shadowOf(a).nextStartedActivity)
        send(R.id.btnCancel); waitMsg("Suggestion SUG-0001 saved")
        assertEquals("Success", dlg().t(R.id.txtTitle))
        dlg().b(R.id.btnOk)
        assertEquals(HomeActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun galleryPhotoIsSentAsBase64() {
        start(json(ok))
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA)
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/media/7")
        shadowOf(a.contentResolver).registerInputStreamSupplier(uri) { png.inputStream() }
        fill(); send(R.id.btnOk)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2); idle()
        assertEquals("Submission cancelled", ShadowToast.getTextOfLatestToast())
        send(R.id.btnOk)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); idle()
        val f = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, f.action)
        shadowOf(a).receiveResult(f, RESULT_OK, Intent().setData(uri))
        val img = ImageIO.read(Base64.getDecoder().decode(body(2).getString("Image1Base64")).inputStream())
        assertEquals("40x20", "${img.width}x${img.height}")
        waitMsg("Suggestion SUG-0001 saved")
        assertEquals(2, s.requestCount)
    }

    @Test
    fun micStartsSpeechIntoItsField() {
        start()
        fun speak(t: String) {
            val f = shadowOf(a).nextStartedActivityForResult.intent
            assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, f.action)
            shadowOf(a).receiveResult(f, RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf(t, "x")))
        }
        click(R.id.ivMic); speak("Less noise")
        val e = v<EditText>(R.id.etMySuggestion)
        e.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, e.width - 1f, 1f, 0)); speak("Tidy")
        assertEquals("Less noise|Tidy", text(R.id.etBenefits) + "|" + text(R.id.etMySuggestion))
    }

    @Test
    fun compressKeepsRatioNeverUpscales() {
        fun sz(w: Int, h: Int, mw: Int, mh: Int) = ImageUtils.compressAndResizeBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888), mw, mh, 50).let { "${it.width}x${it.height}" }
        assertEquals(listOf("800x400", "200x600", "100x50"), listOf(sz(2000, 1000, 800, 800), sz(300, 900, 800, 600), sz(100, 50, 800, 800)))
    }
}
