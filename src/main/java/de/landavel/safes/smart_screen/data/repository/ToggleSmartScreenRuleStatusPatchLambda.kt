/*
 * Sets up a request from two URLBuilder arguments. It writes the captured path onto the first one,
 * ignores the second, and fills the captured request builder with a JSON body mapped from the
 * toggle parameter.
 */
package de.landavel.safes.smart_screen.data.repository

import de.landavel.safes.smart_screen.data.repository.mapper.toToggleSmartScreenRuleRequestBody
import de.landavel.safes.smart_screen.domain.model.smart_screen.ToggleSmartScreenRuleStatusParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder
import kotlin.jvm.internal.Lambda

class ToggleSmartScreenRuleStatusPatchLambda(
    private val path: String,
    private val thisPatch: HttpRequestBuilder,
    private val param: ToggleSmartScreenRuleStatusParam
) : Lambda<Unit>(2),
    Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder
    ) {
        // Sets the first URL's path from the captured string; the second URLBuilder argument is
        // never read.
        url.path(path)
        val builder = thisPatch
        // Content type is set before the body so that content negotiation, if installed,
        // serializes the body as JSON.
        builder.contentType(ContentType.Application.Json)
        builder.setBody(param.toToggleSmartScreenRuleRequestBody())
    }
}
