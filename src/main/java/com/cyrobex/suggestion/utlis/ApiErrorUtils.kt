package com.cyrobex.suggestion.utlis

import retrofit2.Response

/**
 * Turns failed replies and exceptions into the texts the screens show.
 */
object ApiErrorUtils {

    /**
     * The error body's "Message", else the body text, else "Error <code>". Reads the error body.
     */
    fun extractErrorMessage(response: Response<*>): String =
        errorMessage(response.errorBody()?.string(), response.code())

    /**
     * [extractErrorMessage] for an error body that was already read as [body].
     */
    fun errorMessage(body: String?, code: Int): String {
        val message = try {
            val json = com.google.gson.JsonParser.parseString(body.orEmpty())
            if (json.isJsonObject) json.asJsonObject.get("Message")?.takeIf { it.isJsonPrimitive }?.asString else null
        } catch (e: Exception) {
            null
        }
        return message?.takeIf { it.isNotBlank() } ?: body?.takeIf { it.isNotBlank() } ?: "Error $code"
    }

    /**
     * "[fallback]: <the exception's message>", or [fallback] alone when it has none.
     */
    fun handleException(e: Throwable, fallback: String): String =
        e.localizedMessage?.takeIf { it.isNotBlank() }?.let { "$fallback: $it" } ?: fallback
}
