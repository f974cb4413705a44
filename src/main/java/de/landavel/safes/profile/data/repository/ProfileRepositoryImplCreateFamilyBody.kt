/*
 * Builds a URL-configuring lambda for the create-family call that sets the path, marks the body as
 * JSON and attaches a CreateFamilyRequest carrying the given name.
 */
package de.landavel.safes.profile.data.repository

import de.landavel.safes.profile.data.model.parent_sharing.CreateFamilyRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

/**
 * The second URLBuilder argument is ignored, and the body goes onto the captured request builder
 * rather than coming from either URL argument.
 */
fun createFamilyBody(
    path: String,
    builder: HttpRequestBuilder,
    name: String,
): (URLBuilder, URLBuilder) -> Unit =
    { url, _ ->
        url.path(path)
        builder.contentType(ContentType.Application.Json)
        builder.setBody(
            CreateFamilyRequest(
                name = name,
            ),
        )
    }
