/*
 * Acts as a Ktor URL-builder block: it replaces the URL path with the stored path and sets the
 * captured request's content type to JSON.
 */
package de.landavel.safes.parent.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

internal class MeAndStoreDataUrlConfig(
  private val path: String,
  private val request: HttpRequestBuilder,
) : Function2<URLBuilder,URLBuilder,Unit> {
  override fun invoke(p1: URLBuilder, p2: URLBuilder) : Unit {
    p1.path(path)
    request.contentType(ContentType.Application.Json)
  }
}
