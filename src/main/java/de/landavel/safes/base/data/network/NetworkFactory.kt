/*
 * Configures one Ktor client on the OkHttp engine. The Gson plugin and the response validator
 * share one Gson instance, and the validator throws HttpException, so a failed call surfaces as an
 * exception rather than as a body.
 */
package de.landavel.safes.base.data.network

import com.google.gson.Gson
import com.google.gson.JsonObject
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readText
import okhttp3.Interceptor

/**
 * Builds the Ktor client: relative paths resolve against baseUrl, the interceptors run in the
 * given order, bodies are JSON through Gson, and a non-2xx response throws HttpException.
 */
class NetworkFactory(
    baseUrl: String? = null,
    interceptors: List<Interceptor> = emptyList(),
) {
    private val gson = Gson()

    /**
     * Returning null leaves content as it is, so raw strings, bytes and ready-made OutgoingContent
     * go out unchanged; any other object is sent as JSON text.
     */
    private val gsonContent = createClientPlugin("GsonContent") {
        transformRequestBody { _, content, _ ->
            if (content is OutgoingContent || content is String || content is ByteArray) null
            else TextContent(gson.toJson(content), ContentType.Application.Json)
        }
        transformResponseBody { _, content, requestedType ->
            when (requestedType.type) {
                // These types are left to Ktor's own handling; any other requested type is parsed
                // by Gson from the full body text.
                String::class, ByteArray::class, ByteReadChannel::class, Unit::class -> null
                else -> gson.fromJson<Any?>(content.readRemaining().readText(), requestedType.reifiedType)
            }
        }
    }

    val client = HttpClient(OkHttp) {
        engine {
            interceptors.forEach { addInterceptor(it) }
        }
        if (baseUrl != null) {
            defaultRequest { url(baseUrl) }
        }
        install(gsonContent)
        HttpResponseValidator {
            validateResponse { response ->
                if (!response.status.isSuccess()) {
                    val message = runCatching {
                        // runCatching turns a non-JSON body, or a missing or non-string message,
                        // into null. For example, a 404 with body {"message":"Gone"} throws
                        // HttpException(404, "Gone"), and an HTML 502 page throws
                        // HttpException(502, null).
                        gson.fromJson(response.bodyAsText(), JsonObject::class.java).get("message").asString
                    }.getOrNull()
                    throw HttpException(response.status.value, message)
                }
            }
        }
    }
}
