/*
 * Exercises UserRepository, SiteSettingsViewModel, the Retrofit setup, preference storage,
 * NetworkUtils and the model classes under Robolectric, with the saved "app_settings_url"
 * preference pointing calls at a local mock server. Callback-style repository methods become plain
 * values through res, which collects the callback's pair and runs idleUntil until it has arrived.
 * The login test depends on call order: the session cookie from the Login reply must be echoed on
 * the three calls made after it. The failure test checks which text lands in the first slot of the
 * callback pair for 401, 400, 500 and a closed server.
 */
package com.cyrobex.suggestion.infra

import android.content.Intent
import android.os.Parcel
import com.cyrobex.suggestion.R
import com.cyrobex.suggestion.TestSupport.context
import com.cyrobex.suggestion.TestSupport.idleUntil
import com.cyrobex.suggestion.TestSupport.json
import com.cyrobex.suggestion.TestSupport.online
import com.cyrobex.suggestion.TestSupport.server
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.modal.*
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.siteSettings.SiteSettingsViewModel
import com.cyrobex.suggestion.userRepository.UserRepository
import com.cyrobex.suggestion.utils.NetworkUtils
import com.cyrobex.suggestion.utlis.ApiErrorUtils
import com.cyrobex.suggestion.utlis.JsonParser
import com.cyrobex.suggestion.utlis.SharedPreferencesManager as Prefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ConcurrentLinkedQueue

/** The network, storage and model rules the jobs rest on, against a local server. */
@RunWith(RobolectricTestRunner::class)
class InfraTest {
    /**
     * A getter, so each use builds a new UserRepository; the cookie check in the login test
     * therefore shows the session is kept outside any one repository object.
     */
    private val repo get() = UserRepository(context)
    private val site = """{"SiteCode":"01001","SiteName":"Pune Plant","CoCode":"01"}"""
    private val msg = """{"Message":"Not logged in"}"""

    /**
     * The callback appends each (a, b) pair to a thread-safe queue, since it may run off the test
     * thread; idleUntil is asked to wait until the queue holds an entry, and only the first entry
     * is returned, so a second callback would be ignored.
     */
    private fun <A> res(f: ((A, String?) -> Unit) -> Unit): Pair<A, String?> {
        val q = ConcurrentLinkedQueue<Pair<A, String?>>()
        f { a, b -> q += a to b }
        idleUntil { q.isNotEmpty() }
        return q.poll()!!
    }

    @Test
    fun loginCookieCarriedAndSuccessTexts() {
        val login = """{"UserCode":"U100","FirstName":"Asha"}"""
        // Each pair binds an endpoint name to the reply the mock server gives; the Login reply
        // also sets the ERPSESSION cookie that later requests must carry.
        val s = server("Login" to { json(login).addHeader("Set-Cookie", "ERPSESSION=t7; Path=/") },
            "SelectSiteV1" to { json("[$site]") }, "SelectControl" to { json("[]") },
            "SelectDateOk" to { json("""{"Message":"Selection saved"}""") })
        // Saving the server URL with an /erp prefix as the API address sends the repository's
        // calls here, as the later path assertion shows.
        Prefs.saveString("app_settings_url", s.url("/erp").toString())
        val ok = context.getString(R.string.login_successful)
        // On success loginUser passes the localized success text first and the raw response body
        // second.
        assertEquals(ok to login, res<String> { repo.loginUser("U100", "pw", "d", it) })
        assertEquals("Asha", Gson().fromJson(login, LoginResponse::class.java).firstName)
        // Site and period fetches give null as the message on success, with the raw JSON body
        // second, unlike login.
        assertEquals(null to "[$site]", res<String?> { repo.getSiteDetails(it) })
        assertEquals(null to "[]", res<String?> { repo.getAccountingDetails("01001", it) })
        // The returned holder's value stays null until the reply is posted, so it is polled rather
        // than read at once.
        val submitted = SiteSettingsViewModel(repo).submitAccountingDetails("01", "01001", 11)
        idleUntil { submitted.value != null }
        assertEquals(ok to """{"Message":"Selection saved"}""", submitted.value)
        // The first recorded request is the login under /erp with a query string; the three after
        // it must send only the cookie's name and value, without the Path attribute.
        assertTrue(s.takeRequest().path!!.startsWith("/erp/api/LogIn/Login?"))
        repeat(3) { assertEquals("ERPSESSION=t7", s.takeRequest().getHeader("Cookie")) }
    }

    @Test
    fun failuresGiveServerTextFirst() {
        val s = server("Login" to { json("""{"Message":"Invalid user code or password"}""", 401) },
            "SelectSiteV1" to { json(msg, 401) }, "SelectControl" to { MockResponse().setResponseCode(400).setBody("Unknown site") },
            "SelectDateOk" to { MockResponse().setResponseCode(500) }, "LogOut" to { json(msg, 401) })
        // A 401 whose JSON body has a Message passes that message on instead of generic text.
        assertEquals("Invalid user code or password", res<String> { repo.loginUser("U100", "x", "d", it) }.first)
        assertEquals("Not logged in" to msg, res<String?> { repo.getSiteDetails(it) })
        // A plain-text body with no JSON is passed through as the message.
        assertEquals("Unknown site", res<String?> { repo.getAccountingDetails("X", it) }.first)
        // An empty 500 body falls back to "Error " followed by the status code.
        assertEquals("Error 500", res<String> { repo.submitCompanyData("01", "X", 1, it) }.first)
        // The same extraction applied directly to a synchronous Retrofit response, outside the
        // repository.
        assertEquals("Not logged in", ApiErrorUtils.extractErrorMessage(RetrofitInstance.create(ApiService::class.java).logout().execute()))
        // Once the server is shut down the call fails to connect, and the message starts with
        // "Network error" rather than a server text.
        s.shutdown()
        assertTrue(res<String> { repo.loginUser("U100", "pw", "d", it) }.first.startsWith("Network error"))
    }

    @Test
    fun savedSelectionReadsBackAsHomeReadsIt() {
        // Each key's JSON is parsed into its model class, saved with saveObject, and must read
        // back both as the identical string, so field names and order survive, and as an equal
        // object through a plain Gson.
        for ((k, j, c) in listOf(Triple("SiteDetails", site, SitesSelectionResponse::class.java),
                Triple("AccountingDetails", """{"PKId":11,"FinPeriod":"2026-2027"}""", AccountingDetailsResponse::class.java))) {
            // Parsing a one-element list typed with getParameterized yields an element of the
            // runtime class c, although c is only known as a Class at compile time.
            val v = (JsonParser.gson.fromJson<List<Any>>("[$j]", TypeToken.getParameterized(List::class.java, c).type))[0]
            Prefs.saveObject(k, v)
            assertEquals(j, Prefs.getString(k))
            assertEquals(v, Gson().fromJson(Prefs.getString(k), c))
        }
    }

    @Test
    fun networkFollowsInternetCapability() {
        // The check reports false until online() is called, so the result depends on the network
        // state that helper sets, not on any server being reachable.
        assertFalse(NetworkUtils.isNetworkAvailable(context))
        online()
        assertTrue(NetworkUtils.isNetworkAvailable(context))
    }

    @Test
    fun suggestionListParsesAndSurvivesIntentParcel() {
        // The second detail has a null BenefitDesc, and it must equal ViewSuggestionDetail(2), so
        // the one-argument constructor leaves the description null.
        val j = """{"Success":true,"Message":"","Data":[{"SugId":4,"SugNo":"SUG-0004","SiteName":"Pune Plant","SugDate":"05/01/2026",
            "InitiatorName":"Asha","InitiatorDeptName":"Quality","PQCDSM":"Q","Concerns":"Safety","OtherConcern":"o","MySug":"m",
            "Remark":"r","LoginUserName":"Asha Patil","SugStatus":"Pending","FinalMySug":"fm","FinalOtherConcern":"fo",
            "FinalRemark":"fr","Details":[{"DetailId":1,"BenefitDesc":"b1"},{"DetailId":2,"BenefitDesc":null}]}]}"""
        val r: ViewApiResponse<List<ViewSuggestionForm>> =
            Gson().fromJson(j, object : TypeToken<ViewApiResponse<List<ViewSuggestionForm>>>() {}.type)
        val f = r.data!![0]
        assertTrue(r.success)
        assertEquals(ViewSuggestionForm(4, "SUG-0004", "Pune Plant", "05/01/2026", "Asha", "Quality", "Q", "Safety", "o", "m",
            "r", "Asha Patil", "Pending", "fm", "fo", "fr", listOf(ViewSuggestionDetail(1, "b1"), ViewSuggestionDetail(2))), f)
        // The form goes into an Intent, the Intent is written to a Parcel, rewound and read back,
        // which runs the model's Parcelable code the way screens passing EXTRA_SUGGESTION_ITEM do.
        val p = Parcel.obtain()
        Intent().putExtra("EXTRA_SUGGESTION_ITEM", f).writeToParcel(p, 0)
        p.setDataPosition(0)
        // The rebuilt extras need the model's class loader to find ViewSuggestionForm when the
        // bundle is unparceled.
        val i = Intent.CREATOR.createFromParcel(p).apply { setExtrasClassLoader(ViewSuggestionForm::class.java.classLoader) }
        assertEquals(f, i.getParcelableExtra<ViewSuggestionForm>("EXTRA_SUGGESTION_ITEM"))
    }
}
