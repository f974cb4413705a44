/*
 * Builds a JSON POST for a password-reset OTP. When called, it sets the path on the first
 * URLBuilder argument and fills in the captured request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailGenerateOtpRequest
import de.landavel.safes.authentication.domain.model.otp.generate_otp.email.EmailGenerateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class EmailResetPasswordGenerateOtpPostLambda(private val path: String, private val post: HttpRequestBuilder, private val param: EmailGenerateOtpParam) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.path(path)
    post.contentType(ContentType.Application.Json)
    // Uses the same mapper as EmailGenerateOtpPostLambda, so the two bodies are the same for the
    // same param, and only the given path can differ.
    post.setBody(param.toEmailGenerateOtpRequest())
  }
}
