/*
 * Builds a JSON POST that asks for an email OTP to be sent again. When called, it sets the path on
 * the first URLBuilder argument and fills in the captured request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailResendCodeRequest
import de.landavel.safes.authentication.domain.model.otp.resend_otp.email.EmailResendOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class EmailResendOtpPostLambda(private val path: String, private val post: HttpRequestBuilder, private val param: EmailResendOtpParam) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.path(path)
    post.contentType(ContentType.Application.Json)
    // Note that the mapper is named toEmailResendCodeRequest, not resend OTP.
    post.setBody(param.toEmailResendCodeRequest())
  }
}
