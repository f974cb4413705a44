/*
 * Prepares a request for deleting a pending user: the returned lambda sets the URL path and a JSON
 * body built from the param by toDeletePendingUserRequest.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.repository.mapper.toDeletePendingUserRequest
import de.landavel.safes.profile.domain.model.parentsharing.DeletePendingUserParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Calling the lambda twice sets the path and body again on the same builder, replacing the earlier
 * values.
 */
fun deletePendingMemberBody(
    path: String,
    builder: HttpRequestBuilder,
    param: DeletePendingUserParam,
): (URLBuilder, URLBuilder) -> Unit =
    { url, _ ->
        url.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toDeletePendingUserRequest())
    }
