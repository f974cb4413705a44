/*
 * Prepares a JSON POST that resets the PIN code: it writes the path to the URL builder it is
 * called with, and the mapped reset-PIN request as the body on the held request builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toResetPinCodeRequest
import de.landavel.safes.authentication.domain.model.pin_code.reset_pin_code.ResetPinCodeParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class ResetPinCodePost(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: ResetPinCodeParam
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, it: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        // The header and body go on thisPost, so it must be the same request this block
        // configures.
        thisPost.setBody(param.toResetPinCodeRequest())
    }
}
