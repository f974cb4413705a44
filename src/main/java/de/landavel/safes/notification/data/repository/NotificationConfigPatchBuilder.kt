/*
 * Builds a Ktor request that updates the notification config. invoke puts the stored path on the
 * supplied URLBuilder, declares JSON on the shared HttpRequestBuilder and converts the
 * NotificationConfigParam into a NotificationConfigRequest body. Both builders are changed in
 * place, so invoke has to run before the request is sent.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.remote.model.NotificationConfigRequest
import de.landavel.safes.notification.data.repository.mapper.toNotificationConfigRequest
import de.landavel.safes.notification.domain.model.NotificationConfigParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.typeOf
import kotlin.reflect.javaType

class NotificationConfigPatchBuilder(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: NotificationConfigParam
) {

    @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
    operator fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.path(path)
        builder.contentType(ContentType.Application.Json)
        val __body = param.toNotificationConfigRequest()
        // A null mapping sends EmptyContent, and an OutgoingContent passes through untyped. Any
        // other request object gets a bodyType so the serializer can produce the JSON.
        when (__body) {
            null -> {
                builder.body = EmptyContent
                builder.bodyType = null
            }
            is OutgoingContent -> {
                builder.body = __body
                builder.bodyType = null
            }
            else -> {
                builder.body = __body
                // Record the body type so the serializer can encode it
                val type = typeOf<NotificationConfigRequest>()
                builder.bodyType = typeInfoImpl(type.javaType, NotificationConfigRequest::class, type)
            }
        }
    }
}
