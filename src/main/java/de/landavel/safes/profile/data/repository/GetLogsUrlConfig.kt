/*
 * Acts as the URL configuration callback for a Ktor GET request for logs: it sets the supplied
 * path on the URL and marks the captured request builder's content type as JSON.
 */
package de.landavel.safes.profile.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class GetLogsUrlConfig(
    private val path: String,
    private val thisGet: HttpRequestBuilder,
) :
    Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.path(path)
        thisGet.contentType(ContentType.Application.Json)
    }
}
