package com.cyrobex.suggestion.utlis

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings. [init] must run first (MyApp.onCreate does it).
 */
object SharedPreferencesManager {

    private const val PREFS_NAME = "suggestion_prefs"
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun saveString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun saveBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    /**
     * Stores [value] as JSON, to be read back with [getString] and Gson.
     */
    fun saveObject(key: String, value: Any) = saveString(key, JsonParser.gson.toJson(value))
}
