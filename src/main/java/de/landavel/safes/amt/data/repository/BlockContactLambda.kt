/*
 * Configures a JSON request that toggles a contact's block state: when invoked it sets the URL
 * path, marks the captured request builder as JSON and stores a body mapped from the held
 * parameter.
 */
package de.landavel.safes.amt.data.repository

import de.landavel.safes.amt.data.repository.mapper.toToggleContactBlockRequest
import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class BlockContactLambda(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder,
    private val param: ToggleContactBlockParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        requestBuilder.contentType(
            type = ContentType.Application.Json
        )
        // Sends the mapped request as a typed JSON body
        with(requestBuilder) {
            // Mapping runs on each invoke; a repeat call rebuilds and resets the body.
            setBody(param.toToggleContactBlockRequest())
        }

    }
}
