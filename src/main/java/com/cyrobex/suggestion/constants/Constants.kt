package com.cyrobex.suggestion.constants

/** App-wide constants. */
object Constants {
    /** The module code whose user rights the suggestion form asks for. */
    const val pstrModuleCode = "SUGGESTIONFORM"
}
