package com.cyrobex.suggestion.retrofit

import com.cyrobex.suggestion.utlis.JsonParser
import com.cyrobex.suggestion.utlis.SharedPreferencesManager
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the API services on the address stored under "app_settings_url". All services share one
 * OkHttpClient whose in-memory cookie jar keeps the login session for the app's life.
 */
object RetrofitInstance {

    private const val BASE_URL_KEY = "app_settings_url"

    private val client: OkHttpClient by lazy { OkHttpClient.Builder().cookieJar(MemoryCookieJar()).build() }

    /**
     * A service on the stored address (a trailing "/" is added when missing). The address is read
     * on every call, so a changed setting takes effect for services created afterwards. Throws
     * IllegalArgumentException when no valid http(s) address is stored.
     */
    fun <T> create(service: Class<T>): T {
        val url = SharedPreferencesManager.getString(BASE_URL_KEY).orEmpty().trim()
        return Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(JsonParser.gson))
            .build()
            .create(service)
    }

    /**
     * Keeps cookies in memory: a new cookie replaces one of the same name, domain and path, and
     * expired ones (such as a session the server ended) are dropped.
     */
    private class MemoryCookieJar : CookieJar {
        private val cookies = mutableListOf<Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            for (cookie in cookies) {
                this.cookies.removeAll { it.name == cookie.name && it.domain == cookie.domain && it.path == cookie.path }
                this.cookies += cookie
            }
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> {
            val now = System.currentTimeMillis()
            cookies.removeAll { it.expiresAt < now }
            return cookies.filter { it.matches(url) }
        }
    }
}
