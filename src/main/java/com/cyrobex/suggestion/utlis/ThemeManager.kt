/*
 * Stores a dark-mode flag in a private shared-preferences file and turns it back into an
 * AppCompatDelegate night mode. Both methods open the same file and key, so until the setter has
 * run, the getter reports MODE_NIGHT_NO.
 */
package com.cyrobex.suggestion.utlis

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate

object ThemeManager {

    private const val THEME_PREFERENCES = "ThemePreferences"
    private const val KEY_IS_DARK_MODE_ENABLED = "isDarkModeEnabled"


    /* This function sets the preference for dark mode, either true or false
    * based on the isDarkModeEnabled parameter.
    */
    fun setDarkModeEnabled(context: Context, isDarkModeEnabled: Boolean) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences(THEME_PREFERENCES, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(KEY_IS_DARK_MODE_ENABLED, isDarkModeEnabled)
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // getCurrentThemeMode call made right after already sees it.
        editor.apply()
    }

    fun getCurrentThemeMode(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences(THEME_PREFERENCES, Context.MODE_PRIVATE)
        val isDarkModeEnabled = sharedPreferences.getBoolean(KEY_IS_DARK_MODE_ENABLED, false)
        return if (isDarkModeEnabled) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    }
}
