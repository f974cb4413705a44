/*
 * Configures a set-password POST: invoking it sets the stored path on the first URL builder and
 * writes a JSON body into the request builder captured at construction.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toSetPasswordRequest
import de.landavel.safes.authentication.domain.model.set_password.SetPasswordParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class SetPasswordPostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: SetPasswordParam
) :
    (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, url: URLBuilder) {
        thisUrl.path(path)
        post.apply {
            contentType(ContentType.Application.Json)
            // The body is the mapped request object rather than the parameter itself, so the JSON
            // follows the mapper's shape.
            setBody(param.toSetPasswordRequest())
        }
    }
}
