/*
 * Prepares the exception block-state toggle request: URL path, JSON content type, and a body
 * converted from the held parameter.
 */
package de.landavel.safes.amt.data.repository

import de.landavel.safes.amt.data.repository.mapper.toToggleExceptionBlockStateRequest
import de.landavel.safes.amt.domain.model.ToggleExceptionBlockStateParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class ToggleExceptionBlockStateUrlBlock(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: ToggleExceptionBlockStateParam,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * The captured request builder receives the content type and body, so passing another
     * request's builder would configure the wrong request.
     */
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toToggleExceptionBlockStateRequest())
    }
}
