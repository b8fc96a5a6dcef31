package com.cyrobex.suggestion.myapp

import android.app.Application
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import timber.log.Timber

/**
 * The Application: exposes itself as [instance] and sets up the app-wide helpers before any screen
 * starts.
 */
class MyApp : Application() {

    companion object {
        lateinit var instance: MyApp
            private set
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SharedPreferencesManager.init(this)
        Timber.plant(Timber.DebugTree())
    }
}
