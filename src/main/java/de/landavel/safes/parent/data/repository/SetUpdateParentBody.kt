package de.landavel.safes.parent.data.repository

import de.landavel.safes.parent.data.repository.mapper.toUpdateParentRequest
import de.landavel.safes.parent.domain.model.UpdateParentParam

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType

/**
 * Sends the update as JSON; a picked content:// avatar goes out as null and is uploaded afterwards.
 */
internal fun HttpRequestBuilder.setUpdateParentBody(param: UpdateParentParam, isAvatarPick: Boolean) {
    contentType(ContentType.Application.Json)
    setBody(param.toUpdateParentRequest(isAvatarPick))
}
