package com.cyrobex.suggestion

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyrobex.suggestion.screen.splash.SplashActivity
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in its host, Robolectric: MyApp from the manifest, then SplashActivity; lets the
 * splash timer run and prints the screen it opened with the texts on it. Not part of the test
 * run: `mvn -B -ntp test -Dtest=StartApp [-Dapp.url=http://127.0.0.1:8080/]`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        System.getProperty("app.url")?.let { SharedPreferencesManager.saveString("app_settings_url", it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("Opened: ${splash.javaClass.simpleName}: ${texts(splash.window.decorView)}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val next = shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        println("Then: ${screen.javaClass.simpleName}: ${texts(screen.window.decorView)}")
    }

    private fun texts(v: View): List<String> = when {
        v is TextView && v.isShown && (v.text.isNotEmpty() || v.hint != null) ->
            listOf(v.text.ifEmpty { "[${v.hint}]" }.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
