/*
 * Prepares a mobile one-time password-check request across two builders: the path on the URL
 * builder it receives, and a JSON content type and a body mapped from param with uuid on the held
 * request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileOneTimeCheckPasswordRequest
import de.landavel.safes.authentication.domain.model.one_time_check_password.mobile.MobileOneTimeCheckPasswordParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplMobileOneTimeCheckPasswordInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: MobileOneTimeCheckPasswordParam,
    private val uuid: String,
) : Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * Header and body go to the held builder, not to url.
     */
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toMobileOneTimeCheckPasswordRequest(uuid))
    }
}
