/*
 * Prepares the AMT block-status toggle request: URL path, JSON content type, and a body converted
 * from the held parameter.
 */
package de.landavel.safes.amt.data.repository

import de.landavel.safes.amt.data.repository.mapper.toToggleAmtBlockStatusRequest
import de.landavel.safes.amt.domain.model.ToggleAmtBlockStatusParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class ToggleAmtBlockStatusUrlBlock(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: ToggleAmtBlockStatusParam,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Headers and body are written to the captured request builder, not the URL builders, so that
     * builder must belong to the same request.
     */
    override fun invoke(p1: URLBuilder, p2: URLBuilder) {
        p1.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toToggleAmtBlockStatusRequest())
    }
}
