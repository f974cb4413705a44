/*
 * Builds the PATCH request that switches the instant block status on or off. It sets the URL path,
 * marks the captured request builder as JSON and sets the converted param as the body. The path,
 * builder and param are all fixed when the object is constructed.
 */
package de.landavel.safes.smart_screen.data.repository

import de.landavel.safes.smart_screen.data.repository.mapper.toActivateInstantBlockRequest
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleInstantBlockStatusParam

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class ToggleInstantBlockStatusPatch(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder,
    private val param: ToggleInstantBlockStatusParam,
) : (URLBuilder, URLBuilder) -> Unit {
    override operator fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        requestBuilder.contentType(ContentType.Application.Json)
        // 处理请求体
        requestBuilder.setBody(param.toActivateInstantBlockRequest())
    }
}
