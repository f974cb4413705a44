/*
 * Sets up the request used to delete a chat group. The path goes on the first URLBuilder argument,
 * and the captured builder's content type is set to JSON. No body is attached here.
 */
package de.landavel.safes.chat.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class ChatRepositoryImplDeleteChatGroupInlinedDeleteDefault1(
    private val path: String,
    private val builder: HttpRequestBuilder,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder,
    ) {
        url.path(this@ChatRepositoryImplDeleteChatGroupInlinedDeleteDefault1.path)
        var builder: HttpRequestBuilder = builder
        val contentType: ContentType = ContentType.Application.Json
        builder.contentType(contentType)
    }
}
