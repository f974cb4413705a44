/*
 * Sets urlPath as the path of the URL builder it receives, and gives a caller-supplied request
 * builder a JSON content type and a body mapped from an email OTP-validation parameter together
 * with uuid.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailValidateCodeRequest
import de.landavel.safes.authentication.domain.model.otp.validate_otp.email.EmailValidateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class AuthRepositoryImplEmailResetPasswordValidateOtpInlinedPost1(
    private val urlPath: String,
    private val builder: HttpRequestBuilder,
    private val param: EmailValidateOtpParam,
    private val uuid: String,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(urlPath)
        builder.contentType(ContentType.Application.Json)
        // The mapper runs on each invocation, and setBody replaces any body set before.
        builder.setBody(param.toEmailValidateCodeRequest(uuid))
    }
}
