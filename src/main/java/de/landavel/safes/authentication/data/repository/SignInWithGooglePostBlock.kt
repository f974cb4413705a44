/*
 * Configures a Google sign-in POST: invoking it sets the stored path on the first URL builder and
 * writes a JSON body, built from the parameter plus the stored uuid, into the captured request
 * builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toGoogleSignInRequest
import de.landavel.safes.authentication.domain.model.GoogleSignInParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class SignInWithGooglePostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: GoogleSignInParam,
    private val uuid: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, url: URLBuilder) {
        thisUrl.path(path)
        post.apply {
            contentType(ContentType.Application.Json)
            // The uuid is not part of the parameter and is added only through the mapper, so it
            // must be supplied at construction.
            setBody(param.toGoogleSignInRequest(uuid))
        }
    }
}
