/*
 * Adapts a view model into a one-argument function so the screen can forward each password edit to
 * passwordChanged, carrying the name and JVM signature of a bound reference.
 */
package de.landavel.safes.integration.presentation.ui.setup_new_account

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SetupNewAccountViewModel.passwordChanged, passed to the screen as a callback.
internal class PasswordChangedReference(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        SetupNewAccountViewModel::class.java,
        "passwordChanged",
        "passwordChanged(Ljava/lang/String;)V",
        0
    ), Function1<String, Any?> {

    /**
     * Casts the bound receiver from the constructor on each call. A receiver of any other type
     * throws ClassCastException here, not when the object is built.
     */
    override fun invoke(password: String) {
        (receiver as SetupNewAccountViewModel).passwordChanged(
            password,
        )
    }
}
