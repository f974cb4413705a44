/*
 * Prepares a JSON POST that sets a new password in the reset flow: it writes the path to the URL
 * builder it is called with, and the mapped reset request as the body on the held request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toResetPasswordRequest
import de.landavel.safes.authentication.domain.model.reset_password.new_password.ResetPasswordParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class ResetPasswordPost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: ResetPasswordParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The header and body go on thisPost, so it must be the same request this block
        // configures.
        thisPost.setBody(param.toResetPasswordRequest())
    }
}
