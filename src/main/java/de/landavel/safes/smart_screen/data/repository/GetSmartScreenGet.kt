/*
 * Sets up the URL for fetching the smart screen. It replaces the path of the URL passed to invoke
 * and marks the request builder captured at construction as JSON, adding no body.
 */
package de.landavel.safes.smart_screen.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class GetSmartScreenGet(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder,
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        requestBuilder.contentType(ContentType.Application.Json)
    }
}
