/*
 * Sets the given path on the URLBuilder it is invoked with and marks the captured request builder
 * as JSON; unlike ChatRepositoryImplPostUrl it sets no body.
 */
package de.landavel.safes.chat.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class CheckPvChannelExistUrl(
    private val path: String,
    private val thisGet: HttpRequestBuilder,
): Function2<URLBuilder, URLBuilder, Unit>{
    override fun invoke(
        urlBuilder: URLBuilder,
        it: URLBuilder
    ) {
        urlBuilder.path(path)
        thisGet.contentType(ContentType.Application.Json)
    }

}
