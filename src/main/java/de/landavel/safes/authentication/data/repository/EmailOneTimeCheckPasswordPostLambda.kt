/*
 * Builds a JSON POST for the one-time email password check. When called, it sets the path on the
 * first URLBuilder argument and sets the JSON content type and body on the captured request
 * builder.
 */
package de.landavel.safes.authentication.data.repository

import de.landavel.safes.authentication.data.repository.mapper.toEmailOneTimeCheckPasswordRequest
import de.landavel.safes.authentication.domain.model.one_time_check_password.email.EmailOneTimeCheckPasswordParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class EmailOneTimeCheckPasswordPostLambda(private val path: String, private val post: HttpRequestBuilder, private val param: EmailOneTimeCheckPasswordParam, private val uuid: String) : Function2<URLBuilder, URLBuilder, Unit> {
  override fun invoke(url: URLBuilder, it: URLBuilder) {
    url.path(path)
    post.contentType(ContentType.Application.Json)
    // The uuid from the constructor goes to the mapper together with param, so the body is built
    // from both values.
    post.setBody(param.toEmailOneTimeCheckPasswordRequest(uuid))
  }
}
