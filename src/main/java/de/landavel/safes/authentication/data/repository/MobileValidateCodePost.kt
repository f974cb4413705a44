/*
 * Prepares a JSON POST that checks a mobile one-time code: it sets the given path, and builds its
 * body from the param and uuid through the same mapper that the password-reset validation uses.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileValidateCodeRequest
import de.landavel.safes.authentication.domain.model.otp.validate_otp.mobile.MobileValidateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class MobileValidateCodePost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: MobileValidateOtpParam,
    private val uuid: String
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The uuid is passed to the mapper together with the param, so the caller must supply the
        // matching one.
        thisPost.setBody(param.toMobileValidateCodeRequest(uuid))
    }
}
