/*
 * Prepares a JSON POST that signs in by mobile: it sets the path on the URL builder it is called
 * with, and puts the mapped sign-in request as the body on the request builder held since
 * construction.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toSignInWithMobileRequest
import de.landavel.safes.authentication.domain.model.sign_in.mobile.MobileSignInParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class MobileSignInPost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: MobileSignInParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The header and body go on thisPost, so it must be the same request this block
        // configures.
        thisPost.setBody(param.toSignInWithMobileRequest())
    }
}
