/*
 * Prepares a JSON POST that asks for a one-time code to reset a password by mobile: invoking it
 * sets the URL path, then fills in the header and body of the request builder passed at
 * construction.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toMobileGenerateOtpRequest
import de.landavel.safes.authentication.domain.model.otp.generate_otp.mobile.MobileGenerateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class MobileResetPasswordGenerateOtpPost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: MobileGenerateOtpParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The body is the mapped generate request, built fresh on each call.
        thisPost.setBody(param.toMobileGenerateOtpRequest())
    }
}
