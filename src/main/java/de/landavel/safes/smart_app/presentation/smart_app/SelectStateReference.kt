/*
 * A one-argument callable that forwards an app to changeSelectState on its receiver; the receiver
 * is cast at each call, so a model that is not a SmartAppViewModel fails only when invoked.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import kotlin.jvm.internal.FunctionReferenceImpl

private class SelectStateReference(model: Any) : (SmartAppSingle) -> Any?,
    FunctionReferenceImpl(
        1,
        model,
        SmartAppViewModel::class.java,
        "changeSelectState",
        "changeSelectState(Lde/landavel/safes/smart_app/domain/model/SmartAppSingle;)V",
        0,
    ) {
    override fun invoke(state: SmartAppSingle) = (receiver as SmartAppViewModel).changeSelectState(state)
}
