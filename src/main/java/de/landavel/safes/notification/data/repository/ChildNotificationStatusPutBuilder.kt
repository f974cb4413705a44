/*
 * Fills in a Ktor request that updates a child's notification status with a JSON body. The invoke
 * operator sets the stored path on the given URLBuilder, marks the shared HttpRequestBuilder as
 * JSON, and maps the stored param into a NotificationChildConfigRequest as the body. Both builders
 * change in place, so invoke must run while the request is still being configured.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.remote.model.NotificationChildConfigRequest
import de.landavel.safes.notification.data.repository.mapper.toNotificationChildConfigRequest
import de.landavel.safes.notification.domain.model.NotificationChildConfigParam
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

class ChildNotificationStatusPutBuilder(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: NotificationChildConfigParam
) {

    @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
    operator fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        // The path goes on the passed urlBuilder; builder itself only gets the content type and
        // the body below.
        urlBuilder.path(path)
        builder.contentType(ContentType.Application.Json)
        val __body = param.toNotificationChildConfigRequest()
        // There are three cases. A null mapping sends EmptyContent. A ready-made OutgoingContent
        // is written as it is, with no type. Any other value is left to the installed serializer,
        // which needs bodyType.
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
                val type = typeOf<NotificationChildConfigRequest>()
                builder.bodyType = typeInfoImpl(type.javaType, NotificationChildConfigRequest::class, type)
            }
        }
    }
}
