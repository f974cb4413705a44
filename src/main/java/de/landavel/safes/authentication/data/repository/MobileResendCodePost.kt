/*
 * Prepares a JSON POST that asks for a mobile code to be resent: it sets the path on the URL
 * builder it is called with, and the header and body on the request builder held since
 * construction.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileResendCodeRequest
import de.landavel.safes.authentication.domain.model.otp.resend_otp.mobile.MobileResendOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class MobileResendCodePost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: MobileResendOtpParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The body is the domain param mapped to its request type, not the param itself.
        thisPost.setBody(param.toMobileResendCodeRequest())
    }
}
