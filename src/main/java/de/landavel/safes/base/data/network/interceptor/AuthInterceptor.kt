/*
 * Adds an "Authorization: Bearer <token>" header to each outgoing OkHttp request when the
 * subclass's getToken() returns a non-empty value. Otherwise the request proceeds unchanged.
 */
package de.landavel.safes.base.data.network.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

abstract class AuthInterceptor : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val token = getToken()
    val original = chain.request()
    val builder = original.newBuilder()
    if (!token.isNullOrEmpty()) {
      builder.addHeader( HeaderName, "Bearer ${getToken()}")
    }
    return chain.proceed(builder.build())
  }

  abstract fun getToken(): String?

  companion object {
    const val HeaderName = "Authorization"
  }
}
