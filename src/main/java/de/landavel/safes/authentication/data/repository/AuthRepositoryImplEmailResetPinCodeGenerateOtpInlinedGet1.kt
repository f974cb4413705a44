/*
 * Sets the request path, declares JSON content and adds the query parameter type=email, with no
 * body.
 */
package de.landavel.safes.authentication.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplEmailResetPinCodeGenerateOtpInlinedGet1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        // parameter appends rather than replaces, so invoking this twice on one builder sends type
        // twice.
        builder.parameter(
            key = "type",
            value = "email"
        )
    }
}
