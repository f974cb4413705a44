/*
 * Builds a JSON POST that creates a child. When invoked with a URL builder, it writes the stored
 * path onto that builder. It then works on the POST builder captured at construction: it marks the
 * content as JSON, maps the domain parameter to a request body, and stores that body with its type
 * info.
 */
package de.landavel.safes.child.data.repository

import de.landavel.safes.child.data.remote.model.CreateChildRequest
import de.landavel.safes.child.data.repository.mapper.toCreateChildRequest
import de.landavel.safes.child.domain.model.CreateChildParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChildRepositoryImplCreateChildPost(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val createChildParam: CreateChildParam,
    private val isContentUri: Boolean
) : (URLBuilder, URLBuilder) -> Unit {
                    @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
                    override fun invoke(url: URLBuilder, it: URLBuilder) {
                        url.path(path)
            post.contentType(ContentType.Application.Json)
            // The isContentUri flag is passed into the mapping, so the same parameter can yield
            // different request bodies.
            val request: Any? = createChildParam.toCreateChildRequest(isContentUri)
            // Body type info is only attached to bodies that are not already OutgoingContent
            when (request) {
                null -> {
                    // A null mapping result is sent as an empty body, and no type info is
                    // recorded.
                    post.body = EmptyContent
                    post.bodyType = null
                }
                is OutgoingContent -> {
                    post.body = request
                    post.bodyType = null
                }
                else -> {
                    post.body = request
                    val type = typeOf<CreateChildRequest>()
                    // The type info comes from CreateChildRequest, so serialization picks that
                    // type and not the static Any? of the local.
                    post.bodyType = typeInfoImpl(type.javaType, CreateChildRequest::class, type)
                }
            }
                    }
    }
