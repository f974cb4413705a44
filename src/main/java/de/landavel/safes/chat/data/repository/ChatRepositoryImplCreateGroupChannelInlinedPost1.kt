/*
 * Fills in the HTTP request for creating a group channel. It sets the URL path, declares JSON as
 * the content type and attaches the body built from the domain parameter. All of these changes
 * land on the captured HttpRequestBuilder, so invoke has to run before that builder is used to
 * send the request. How the body is stored depends on what toCreateGroupChannelRequest returns.
 */
package de.landavel.safes.chat.data.repository

import de.landavel.safes.chat.data.remote.model.CreateGroupChannelRequest
import de.landavel.safes.chat.data.repository.mapper.toCreateGroupChannelRequest
import de.landavel.safes.chat.domain.model.CreateGroupChannelParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.KType
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Keeps the path, the builder to mutate and the parameter whose mapped form becomes the body;
 * every invoke writes into that same builder.
 */
internal class ChatRepositoryImplCreateGroupChannelInlinedPost1(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: CreateGroupChannelParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder,
    ) {
        url.path(this@ChatRepositoryImplCreateGroupChannelInlinedPost1.path)
        var builder: HttpRequestBuilder = builder
        val contentType: ContentType = ContentType.Application.Json
        builder.contentType(contentType)
        param.toCreateGroupChannelRequest().let { request: Any? ->
            // A missing body is sent empty, ready content untyped, anything else with its type info
            val body: Any
            val bodyType: TypeInfo?
            if (request == null) {
                body = EmptyContent
                bodyType = null
            } else {
                if (request is OutgoingContent) {
                    body = request
                    bodyType = null
                } else {
                    // Records the static type as CreateGroupChannelRequest, with its Java type,
                    // class and KType, so that content negotiation can pick a serializer for the
                    // JSON body.
                    val type: KType = typeOf<CreateGroupChannelRequest>()
                    body = request
                    bodyType = typeInfoImpl(type.javaType, CreateGroupChannelRequest::class, type)
                }
            }
            // Every branch assigns both fields, so the body never carries type info left over from
            // an earlier body.
            builder.body = body
            builder.bodyType = bodyType
            Unit
        }
    }
}
