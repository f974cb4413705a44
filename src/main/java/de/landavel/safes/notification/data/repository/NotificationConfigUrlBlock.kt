/*
 * Two-argument URL block that sets the given path on the first URLBuilder and marks the held
 * request builder as JSON.
 */
package de.landavel.safes.notification.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class NotificationConfigUrlBlock(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder
) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(url: URLBuilder, request: URLBuilder) {
        url.path(path)
        // The content type goes on the builder captured at construction, not on either URL
        // argument.
        requestBuilder.contentType(ContentType.Application.Json)
    }
}
