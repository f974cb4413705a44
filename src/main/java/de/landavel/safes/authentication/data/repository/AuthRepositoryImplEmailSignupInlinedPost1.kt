/*
 * Prepares an email sign-up request by setting the path on the given URL builder, and a JSON
 * content type plus a body mapped from param on the held request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailSignupRequest
import de.landavel.safes.authentication.domain.model.sign_up.email.EmailSignupParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplEmailSignupInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: EmailSignupParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * Calling it again overwrites path, Content-Type and body rather than adding to them.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toEmailSignupRequest())
    }
}
