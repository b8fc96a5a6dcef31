package com.cyrobex.suggestion

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import com.cyrobex.suggestion.apiService.ApiService
import com.cyrobex.suggestion.databinding.ActivityEditWeightEntryAsnModeBinding
import com.cyrobex.suggestion.databinding.ActivityViewBillImageBinding
import com.cyrobex.suggestion.databinding.ActivityViewEsgdataEntryBinding
import com.cyrobex.suggestion.databinding.ActivityViewImageBinding
import com.cyrobex.suggestion.modal.Concern
import com.cyrobex.suggestion.retrofit.RetrofitInstance
import com.cyrobex.suggestion.screen.base_activity.BaseViewModel
import com.cyrobex.suggestion.screen.base_activity.BaseViewModelFactory
import com.cyrobex.suggestion.screen.suggestion_form.MultiSelectAdapter
import com.cyrobex.suggestion.screen.suggestion_form.SuggestionViewModel
import com.cyrobex.suggestion.screen.view_records.RecordsViewModel
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import com.cyrobex.suggestion.utlis.ThemeManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Call

/** The parts that other code calls: ApiService, the unused screens' bindings, ThemeManager, the shared factory and adapter. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val context get() = TestSupport.context

    @Test
    fun everyApiServiceMethodBuildsARequestOnTheStoredAddress() {
        SharedPreferencesManager.saveString("app_settings_url", "http://127.0.0.1:8099/erp/")
        val api = RetrofitInstance.create(ApiService::class.java)
        for (m in ApiService::class.java.declaredMethods) {
            val args = m.parameterTypes.map {
                when (it) {
                    Int::class.javaPrimitiveType -> 1
                    Double::class.javaPrimitiveType -> 1.0
                    String::class.java -> "x"
                    else -> if (it.name.contains(".modal.")) Gson().fromJson("{}", it) else null
                }
            }.toTypedArray()
            val request = (m.invoke(api, *args) as Call<*>).request()
            assertEquals(m.name, "http://127.0.0.1:8099/", request.url.resolve("/").toString())
            // Each route keeps an application base path: the stored one or its own.
            assertFalse(m.name, request.url.encodedPath.startsWith("/api/"))
        }
    }

    @Test
    fun unusedScreenBindingsInflate() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Suggestion))
        ActivityViewImageBinding.inflate(inflater).headerLayout.txtHeader
        ActivityViewBillImageBinding.inflate(inflater, FrameLayout(context), true)
        ActivityEditWeightEntryAsnModeBinding.inflate(inflater)
        ActivityViewEsgdataEntryBinding.inflate(inflater)
    }

    @Test
    fun themeManagerKeepsTheDarkModeChoice() {
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, ThemeManager.getCurrentThemeMode(context))
        ThemeManager.setDarkModeEnabled(context, true)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, ThemeManager.getCurrentThemeMode(context))
    }

    @Test
    fun baseViewModelFactoryBuildsTheConfiguredViewModelWithTheApiService() {
        SharedPreferencesManager.saveString("app_settings_url", "http://127.0.0.1:8099/")
        val api = RetrofitInstance.create(ApiService::class.java)
        val vm = BaseViewModelFactory(api, RecordsViewModel::class.java).create(BaseViewModel::class.java)
        assertTrue(vm is RecordsViewModel)
        assertSame(api, vm.apiService)
        val refused = runCatching { BaseViewModelFactory(api, RecordsViewModel::class.java).create(SuggestionViewModel::class.java) }
        assertTrue(refused.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun multiSelectAdapterShowsConcernsAndKeepsTheChosenIds() {
        val chosen = mutableSetOf(9)
        val adapter = MultiSelectAdapter(listOf(Concern(1, "Safety"), Concern(9, "Other")), chosen)
        val first = adapter.getView(0, null, FrameLayout(context)) as CheckedTextView
        assertEquals("Safety", first.text.toString())
        assertTrue((adapter.getView(1, null, FrameLayout(context)) as CheckedTextView).isChecked)
        first.performClick()
        assertEquals(setOf(9, 1), chosen)
        first.performClick()
        assertEquals(setOf(9), chosen)
        assertEquals(9L, adapter.getItemId(1))
    }
}
