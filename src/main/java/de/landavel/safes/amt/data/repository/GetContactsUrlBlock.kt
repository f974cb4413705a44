/*
 * Configures an outgoing request: sets the URL path on the first URL builder and marks the held
 * request builder's content as JSON.
 */
package de.landavel.safes.amt.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class GetContactsUrlBlock(
    private val path: String,
    private val builder: HttpRequestBuilder,
) : ((URLBuilder, URLBuilder) -> Unit) {

    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.path(path)
        builder.contentType(ContentType.Application.Json)
    }
}
