package com.cyrobex.suggestion.constants

/**
 * App-wide constants. The suggestion form only interpolates the object itself in a log line, so
 * it holds no member yet.
 */
object Constants
