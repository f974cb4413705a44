/*
 * Adapts a view model into a one-argument function so the screen can forward the accepted flag to
 * privacyPolicyChanged, carrying the name and JVM signature of a bound reference.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SetupNewAccountViewModel.privacyPolicyChanged, passed to the screen as a callback.
internal class PrivacyPolicyChangedReference(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        SetupNewAccountViewModel::class.java,
        "privacyPolicyChanged",
        "privacyPolicyChanged(Z)V",
        0
    ), Function1<Boolean, Any?> {

    /**
     * Passes the Boolean straight through. The constructor accepts Any, so a wrong receiver fails
     * with ClassCastException only when the callback first runs.
     */
    override fun invoke(accepted: Boolean) {
        (receiver as SetupNewAccountViewModel).privacyPolicyChanged(
            accepted,
        )
    }
}
