/*
 * Configures a channel-creation request when invoked as a URL-builder block: it sets the path on
 * the URLBuilder it receives, then marks the captured request builder as JSON and sets its body
 * from param converted with toCreatePvChannelRequest.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.repository.mapper.toCreatePvChannelRequest
import de.landavel.safes.chat.domain.model.CreatePvChannelParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class ChatRepositoryImplPostUrl(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: CreatePvChannelParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(
        urlBuilder: URLBuilder,
        it: URLBuilder
    ) {
        urlBuilder.path(path)
        thisPost.contentType(ContentType.Application.Json)
        thisPost.setBody(param.toCreatePvChannelRequest())
    }
}
