/*
 * Prepares a mobile password-check request: it sets urlPath on the URL builder and gives the held
 * request builder a JSON content type and a body mapped from param and uuid.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileCheckPasswordRequest
import de.landavel.safes.authentication.domain.model.check_password.mobile.MobileCheckPasswordParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplMobileCheckPasswordInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: MobileCheckPasswordParam,
    private val uuid: String,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        // uuid is supplied only to the mapper, never to the path or headers.
        builder.setBody(param.toMobileCheckPasswordRequest(uuid))
    }
}
