/*
 * Extension functions on a Ktor HttpClient that send a request for one HTTP method and decode the
 * response body as the reified type T. Each builds an HttpRequestBuilder, sets the path and a JSON
 * content type, runs the caller's block, fixes the method, then executes it through an
 * HttpStatement bound to this client.
 */
package de.landavel.safes.base.data.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.path

suspend inline fun <reified T> HttpClient.get(
    path: String,
    crossinline block: HttpRequestBuilder.() -> Unit = {}
): T {
    val response = HttpStatement(HttpRequestBuilder().apply {
        url {
            // path(path) sets the URL path segments from the string parameter; the host and any
            // base URL are left to the client's own defaults.
            path(path)
            contentType(ContentType.Application.Json)
            // The caller's block runs inside url, but it configures the outer HttpRequestBuilder,
            // so it can add headers, parameters or a body.
            block()
        }
        // The method is assigned after block runs, so it overrides any method the block sets.
        method = HttpMethod.Get
    }, this).execute()
    
    // The reified T tells body() which type to decode the response into.
    return response.body()
}

suspend inline fun <reified T> HttpClient.post(
    path: String,
    crossinline block: HttpRequestBuilder.() -> Unit = {}
): T {
    val response = HttpStatement(HttpRequestBuilder().apply {
        url {
            path(path)
            contentType(ContentType.Application.Json)
            block()
        }
        // This variant sends POST and decodes the response the same way.
        method = HttpMethod.Post
    }, this).execute()

    return response.body()
}

suspend inline fun <reified T> HttpClient.put(
    path: String,
    crossinline block: HttpRequestBuilder.() -> Unit = {}
): T {
    val response = HttpStatement(HttpRequestBuilder().apply {
        url {
            path(path)
            contentType(ContentType.Application.Json)
            block()
        }
        // This variant sends PUT and decodes the response the same way.
        method = HttpMethod.Put
    }, this).execute()

    return response.body()
}

suspend inline fun <reified T> HttpClient.delete(
    path: String,
    crossinline block: HttpRequestBuilder.() -> Unit = {}
): T {
    val response = HttpStatement(HttpRequestBuilder().apply {
        url {
            path(path)
            contentType(ContentType.Application.Json)
            block()
        }
        // This variant sends DELETE and still decodes a body into T.
        method = HttpMethod.Delete
    }, this).execute()

    return response.body()
}

suspend inline fun <reified T> HttpClient.patch(
    path: String,
    crossinline block: HttpRequestBuilder.() -> Unit = {}
): T {
    val response = HttpStatement(HttpRequestBuilder().apply {
        url {
            path(path)
            contentType(ContentType.Application.Json)
            block()
        }
        // This variant sends PATCH and decodes the response the same way.
        method = HttpMethod.Patch
    }, this).execute()

    return response.body()
}
