/*
 * Two-argument URL block that sets the given path on the first URLBuilder, marks the held request
 * as JSON and adds an is_read query parameter.
 */
package de.landavel.safes.notification.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class NotificationTypesUrlBlock(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder
) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, request: URLBuilder) {
        url.path(path)
        requestBuilder.contentType(ContentType.Application.Json)
        // The value is always true here; no caller can change it.
        requestBuilder.parameter("is_read", true)
    }
}
