/*
 * Configures a set-PIN-code POST: invoking it sets the stored path on the first URL builder and
 * writes a JSON body into the request builder captured at construction.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toSetPinCodeRequest
import de.landavel.safes.authentication.domain.model.pin_code.set_pin_code.SetPinCodeParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class SetPinCodePostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: SetPinCodeParam
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, url: URLBuilder) {
        thisUrl.path(path)
        post.apply {
            contentType(ContentType.Application.Json)
            // The mapped request, not the parameter, is sent, so the field names on the wire come
            // from the mapper's output type.
            setBody(param.toSetPinCodeRequest())
        }
    }
}
