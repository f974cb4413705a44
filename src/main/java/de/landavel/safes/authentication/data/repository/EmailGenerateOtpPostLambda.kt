/*
 * Builds a JSON POST that asks for an email OTP. When called, it sets the path on the first
 * URLBuilder argument, marks the captured request builder as JSON and sets its body to the mapped
 * request.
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

class EmailGenerateOtpPostLambda(private val path: String, private val post: HttpRequestBuilder, private val param: EmailGenerateOtpParam) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.path(path)
    // The content type is set on the same builder that gets the body, so the body is sent as JSON.
    post.contentType(ContentType.Application.Json)
    post.setBody(param.toEmailGenerateOtpRequest())
  }
}
