/*
 * A callable that forwards to refresh on its receiver, which must be a SmartAppViewModel or invoke
 * throws ClassCastException.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import kotlin.jvm.internal.FunctionReferenceImpl

private class RefreshReference(model: Any) : () -> Any?, FunctionReferenceImpl(
    0,
    model,
    SmartAppViewModel::class.java,
    "refresh",
    "refresh()V",
    0,
) {
    override fun invoke() = (receiver as SmartAppViewModel).refresh()
}
