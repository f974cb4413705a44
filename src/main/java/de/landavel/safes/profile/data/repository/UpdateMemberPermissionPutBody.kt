package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.repository.mapper.toUpdateMemberPermissionRequest
import de.landavel.safes.profile.domain.model.parentsharing.UpdateMemberPermissionParam

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.URLBuilder
import io.ktor.http.path

// URL block of the PUT request: sets the path and sends the permission update as a JSON body.
class UpdateMemberPermissionPutBody(
    private val path: String,
    private val requestBuilder: HttpRequestBuilder,
    private val param: UpdateMemberPermissionParam,
) : Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(url: URLBuilder, original: URLBuilder) {
        // Replaces the URL path with the given one for this PUT.
        url.path(path)
        // Marks the body as JSON so the mapped request object is sent in that format.
        requestBuilder.contentType(ContentType.Application.Json)
        requestBuilder.setBody(param.toUpdateMemberPermissionRequest())
    }
}
