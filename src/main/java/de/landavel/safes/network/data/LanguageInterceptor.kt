package de.landavel.safes.network.data

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the backend the language of the device's primary locale.
 */
class LanguageInterceptor(
    private val context: Context
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val language = context.resources.configuration.locales[0].language
        return chain.proceed(chain.request().newBuilder().header("Accept-Language", language).build())
    }
}
