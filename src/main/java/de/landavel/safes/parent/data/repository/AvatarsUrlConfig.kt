/*
 * Acts as a Ktor URL-builder block that sets the URL path to the stored path and marks the
 * captured request's body as JSON.
 */
package de.landavel.safes.parent.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class AvatarsUrlConfig(
  private val path: String,
  private val request: HttpRequestBuilder,
) : Function2<URLBuilder,URLBuilder,Unit> {
  override fun invoke(p1: URLBuilder, p2: URLBuilder) : Unit {
    p1.path(path)
    request.contentType(ContentType.Application.Json)
  }
}
