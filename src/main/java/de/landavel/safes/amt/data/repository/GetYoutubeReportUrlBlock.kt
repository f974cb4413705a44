/*
 * Configures a report request: sets the URL path, declares JSON content, and adds the fixed query
 * parameter app_name=youtube to the held request builder.
 */
package de.landavel.safes.amt.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class GetYoutubeReportUrlBlock(
    private val path: String,
    private val builder: HttpRequestBuilder
) : ((URLBuilder, URLBuilder) -> Unit) {
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.parameter("app_name", "youtube")
    }
}
