/*
 * Returns a lambda that, once invoked, points the URL at the given path and gives the captured
 * request builder a JSON body mapped from DeleteMemberParam through toDeleteMemberRequest.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.repository.mapper.toDeleteMemberRequest
import de.landavel.safes.profile.domain.model.parentsharing.DeleteMemberParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * Nothing is mapped until the lambda runs, and the mapping is repeated on each invocation.
 */
fun deleteFamilyMemberBody(
    path: String,
    builder: HttpRequestBuilder,
    param: DeleteMemberParam,
): (URLBuilder, URLBuilder) -> Unit =
    { url, _ ->
        url.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toDeleteMemberRequest())
    }
