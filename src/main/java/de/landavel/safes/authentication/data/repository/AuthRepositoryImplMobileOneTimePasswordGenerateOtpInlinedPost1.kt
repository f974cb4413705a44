/*
 * Prepares a mobile OTP-generation request: urlPath becomes the path, and the held request builder
 * receives a JSON content type and a body mapped from param alone, with no uuid.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileGenerateOtpRequest
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplMobileOneTimePasswordGenerateOtpInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: MobileGenerateOtpParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        // The request object is rebuilt from param on every invocation.
        builder.setBody(param.toMobileGenerateOtpRequest())
    }
}
