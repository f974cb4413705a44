/*
 * Prepares a GET for a PIN-reset one-time code: it sets the path on the URL builder, and puts a
 * JSON content type and the query parameter type=mobile on the held request builder.
 */
package de.landavel.safes.authentication.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class MobileResetPinCodeGenerateOtpGet(
    private val path: String,
    private val thisGet: HttpRequestBuilder
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisGet.contentType(ContentType.Application.Json)
        thisGet.parameter("type", "mobile")
    }
}
