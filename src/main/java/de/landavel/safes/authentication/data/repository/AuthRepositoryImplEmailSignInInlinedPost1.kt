/*
 * Prepares an email sign-in request: urlPath becomes the path of the URL builder, while the held
 * request builder gets a JSON content type and a body mapped from param.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailSignInRequest
import de.landavel.safes.authentication.domain.model.sign_in.email.EmailSignInParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplEmailSignInInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: EmailSignInParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        // The mapper takes no uuid here, unlike the validate and check-password requests.
        builder.setBody(param.toEmailSignInRequest())
    }
}
