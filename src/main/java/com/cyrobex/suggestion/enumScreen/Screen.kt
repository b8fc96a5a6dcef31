package com.cyrobex.suggestion.enumScreen

/**
 * Where the splash screen goes next.
 */
enum class Screen {
    LOGIN,
    APP_SETTINGS
}
