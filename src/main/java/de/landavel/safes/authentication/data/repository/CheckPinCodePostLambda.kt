/*
 * Builds a JSON POST for checking a pin code. When called with a URLBuilder, it sets that
 * builder's path to the given path. It then marks the captured request builder as JSON and sets
 * its body to the request mapped from param.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toCheckPinCodeRequest
import de.landavel.safes.authentication.domain.model.pin_code.check_pin_code.CheckPinCodeParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class CheckPinCodePostLambda(private val path: String, private val post: HttpRequestBuilder, private val param: CheckPinCodeParam) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.path(path)
    post.contentType(ContentType.Application.Json)
    post.setBody(param.toCheckPinCodeRequest())
  }
}
