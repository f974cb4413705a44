/*
 * Configures a sign-in POST by setting the stored path on the first URL builder and giving the
 * captured request builder a JSON body.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.domain.model.SignInParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class SignInPostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: SignInParam
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, url: URLBuilder) {
        // Only the path is replaced here; the rest of the URL stays as the builder already holds
        // it.
        thisUrl.path(path)
        post.apply {
            contentType(ContentType.Application.Json)
            // The parameter is sent as-is with no mapper, so its own fields form the JSON body.
            setBody(param)
        }
    }
}
