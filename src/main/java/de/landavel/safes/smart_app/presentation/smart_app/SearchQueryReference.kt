/*
 * A one-argument callable that passes a query string to setSearchQuery on its receiver, which must
 * be a SmartAppViewModel.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import kotlin.jvm.internal.FunctionReferenceImpl

private class SearchQueryReference(model: Any) : (String) -> Any?, FunctionReferenceImpl(
    1,
    model,
    SmartAppViewModel::class.java,
    "setSearchQuery",
    "setSearchQuery(Ljava/lang/String;)V",
    0,
) {
    override fun invoke(query: String) = (receiver as SmartAppViewModel).setSearchQuery(query)
}
