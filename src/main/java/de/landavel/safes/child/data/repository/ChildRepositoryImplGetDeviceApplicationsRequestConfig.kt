/*
 * Configures the device-applications GET. On invocation, it sets the stored path on the received
 * URL builder and marks the captured request builder as JSON.
 */
package de.landavel.safes.child.data.repository

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

class ChildRepositoryImplGetDeviceApplicationsRequestConfig(
    private val path: String,
    private val get: HttpRequestBuilder
) : (URLBuilder, URLBuilder) -> Unit {
                    override fun invoke(url: URLBuilder, it: URLBuilder) {
                        url.path(path)
            // The captured builder is mutated in place; nothing is returned.
            get.contentType(ContentType.Application.Json)
                    }
    }
