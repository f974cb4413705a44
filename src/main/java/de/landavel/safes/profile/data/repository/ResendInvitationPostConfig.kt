/*
 * Configures the POST request that resends an invitation; Ktor invokes it as the URL callback. It
 * sets the path and JSON content type, maps the InviteMemberParam with the same mapper used for
 * inviting, and stores the result as the body. The branching matches Ktor's setBody: empty
 * content, raw outgoing content, or a serializable object with type info.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.model.parent_sharing.InviteMemberRequest
import de.landavel.safes.profile.data.repository.mapper.toInviteMemberRequest
import de.landavel.safes.profile.domain.model.parentsharing.InviteMemberParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfo

class ResendInvitationPostConfig(
    private val path: String,
    private val thisPost: HttpRequestBuilder,
    private val param: InviteMemberParam,
) :
    Function2<URLBuilder, URLBuilder, Unit> {
    /**
     * The InternalAPI opt-in is needed to write body and bodyType on the builder directly.
     */
    @OptIn(InternalAPI::class)
    override fun invoke(url: URLBuilder, builder: URLBuilder) {
        url.path(path)
        thisPost.contentType(ContentType.Application.Json)
        thisPost.apply {
            val contentResponse: Any? = param.toInviteMemberRequest()
            // Body type info is only attached for serializable payloads
            when (contentResponse) {
                // When the mapper yields null, the request goes out with an empty body.
                null -> {
                    body = EmptyContent
                    bodyType = null
                }
                is OutgoingContent -> {
                    body = contentResponse
                    bodyType = null
                }
                else -> {
                    body = contentResponse
                    // Without this type info, content negotiation could not select the serializer
                    // for the InviteMemberRequest body.
                    bodyType = typeInfo<InviteMemberRequest>()
                }
            }
        }
    }
}
