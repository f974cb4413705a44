/*
 * Configures a sign-up email code validation POST: invoking it sets the stored path on the first
 * URL builder and writes a JSON body into the captured request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toSignUpEmailValidateCodeRequest
import de.landavel.safes.authentication.domain.model.sign_up_validate_code.email.SignUpEmailValidateOtpParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder

class SignUpEmailValidateCodePostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: SignUpEmailValidateOtpParam,
    private val uuid: String,
    private val tzId: String
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(thisUrl: URLBuilder, url: URLBuilder) {
        thisUrl.path(path)
        post.apply {
            contentType(ContentType.Application.Json)
            // The body combines the OTP parameter with the uuid and time-zone id passed at
            // construction; both strings reach the server only through this mapper call.
            setBody(param.toSignUpEmailValidateCodeRequest(uuid, tzId))
        }
    }
}
