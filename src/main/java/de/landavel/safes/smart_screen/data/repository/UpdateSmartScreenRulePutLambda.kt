/*
 * Sets up a request from two URLBuilder arguments. It writes the captured path onto the first one
 * and fills the captured request builder with a JSON body from the update parameter's smart-screen
 * rule.
 */
package de.landavel.safes.smart_screen.data.repository

import de.landavel.safes.smart_screen.data.repository.mapper.toSmartScreenRuleRequest
import de.landavel.safes.smart_screen.domain.model.smart_screen.UpdateSmartScreenRuleParam
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.path
import io.ktor.http.URLBuilder
import kotlin.jvm.internal.Lambda

class UpdateSmartScreenRulePutLambda(
    private val path: String,
    private val thisPut: HttpRequestBuilder,
    private val param: UpdateSmartScreenRuleParam
) : Lambda<Unit>(2),
    Function2<URLBuilder, URLBuilder, Unit> {
    override fun invoke(
        url: URLBuilder,
        it: URLBuilder
    ) {
        // Only the first URLBuilder is changed; the second argument is ignored.
        url.path(path)
        val builder = thisPut
        builder.contentType(ContentType.Application.Json)
        // Only param.smartScreen goes to the mapper, so the body reflects that nested value rather
        // than the whole param.
        builder.setBody(param.smartScreen.toSmartScreenRuleRequest())
    }
}
