package de.landavel.safes.amt.data.repository

import de.landavel.safes.amt.data.repository.mapper.toToggleContactBlockRequest
import de.landavel.safes.amt.domain.model.call.ToggleContactBlockParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.contentType
import io.ktor.http.path

// URL block of the unblock-contact POST: sets the path and a JSON body built from the param.
class UnblockContactPostBlock(
    private val path: String,
    private val post: HttpRequestBuilder,
    private val param: ToggleContactBlockParam
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Only the first builder gets the path; content type and body go to the captured post builder,
     * so each invoke also changes that request.
     */
    override fun invoke(urlBuilder: URLBuilder, build: URLBuilder) {
        urlBuilder.path(path)
        post.contentType(ContentType.Application.Json)
        // The param is mapped when invoked, so the body reflects its state at that moment.
        post.setBody(param.toToggleContactBlockRequest())
    }
}
