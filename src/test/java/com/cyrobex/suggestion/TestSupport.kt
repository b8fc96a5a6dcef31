package com.cyrobex.suggestion

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.provider.Settings
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Shared set-up of the Robolectric tests: the app's context, a local ERP API and its network. */
object TestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper until [cond] holds; work on real threads (OkHttp) goes on meanwhile. */
    fun idleUntil(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("condition not met within $timeoutMs ms", cond())
    }

    /** Gives the default network the INTERNET capability, which NetworkUtils asks for. */
    fun online() {
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
    }

    /** A local server answering each request by the first route whose path part it contains. */
    fun server(vararg routes: Pair<String, (RecordedRequest) -> MockResponse>): MockWebServer {
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                routes.firstOrNull { request.path!!.contains(it.first) }?.second?.invoke(request)
                    ?: MockResponse().setResponseCode(404).setBody("""{"Message":"no route"}""")
        }
        server.start()
        SharedPreferencesManager.saveString("app_settings_url", server.url("/").toString())
        online()
        return server
    }

    fun json(body: String, code: Int = 200): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

    /** What Login and Site settings store for a signed-in user. */
    fun signedIn() {
        SharedPreferencesManager.saveString("user_details",
            """{"UserCode":"U100","FirstName":"Asha","LastName":"Patil","UserDeptId":3,"UserDeptName":"Quality"}""")
        SharedPreferencesManager.saveString("SiteDetails", """{"SiteCode":"01001","SiteName":"Pune Plant","CoCode":"01"}""")
        SharedPreferencesManager.saveString("AccountingDetails", """{"PKId":11,"FinPeriod":"2026-2027"}""")
    }
}
