/*
 * Prepares a Ktor request that sends email report settings as JSON. invoke sets the stored path on
 * the given URLBuilder, sets the JSON content type on the shared HttpRequestBuilder, and attaches
 * the mapped EmailReportRequest as the body.
 */
package de.landavel.safes.notification.data.repository

import de.landavel.safes.notification.data.remote.model.EmailReportRequest
import de.landavel.safes.notification.data.repository.mapper.toEmailReportRequest
import de.landavel.safes.notification.domain.model.EmailReportParam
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

class EmailReportTypePutBuilder(
    private val path: String,
    private val builder: HttpRequestBuilder,
    private val param: EmailReportParam
) {

    @OptIn(InternalAPI::class, ExperimentalStdlibApi::class)
    operator fun invoke(urlBuilder: URLBuilder, it: URLBuilder) {
        urlBuilder.path(path)
        builder.contentType(ContentType.Application.Json)
        val __body = param.toEmailReportRequest()
        // When the mapping yields null, the body becomes EmptyContent. OutgoingContent is written
        // directly, so bodyType stays null. Any other value waits for content negotiation to
        // encode it.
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
                val type = typeOf<EmailReportRequest>()
                // typeInfoImpl is internal Ktor API, hence the InternalAPI opt-in above; the Java
                // type, class and KType together describe the body.
                builder.bodyType = typeInfoImpl(type.javaType, EmailReportRequest::class, type)
            }
        }
    }
}
