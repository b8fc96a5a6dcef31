package com.cyrobex.suggestion.utlis

import com.google.gson.Gson

/**
 * The app's shared Gson (default naming; the models carry @SerializedName keys).
 */
object JsonParser {
    val gson: Gson = Gson()
}
