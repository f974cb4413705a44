/*
 * Makes a lambda for the family-list request that only sets the path and a JSON content type, and
 * unlike the other helpers it attaches no body.
 */
package de.landavel.safes.profile.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

fun getFamilyListBody(
    path: String,
    builder: HttpRequestBuilder,
): (URLBuilder, URLBuilder) -> Unit =
    { url, _ ->
        url.path(path)
        builder.contentType(ContentType.Application.Json)
    }
