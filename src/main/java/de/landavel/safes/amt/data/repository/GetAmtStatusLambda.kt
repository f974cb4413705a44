/*
 * Configures a request without a body: the given URL builder gets the stored path, and the
 * captured request builder gets a JSON content type.
 */
package de.landavel.safes.amt.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class GetAmtStatusLambda(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        requestBuilder.contentType(
            type = ContentType.Application.Json
        )
    }
}
