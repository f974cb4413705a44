package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [AddExceptionViewModel.addException].
 */
internal class AddExceptionReference(receiver: Any?) :
        FunctionReferenceImpl(0, receiver, AddExceptionViewModel::class.java, "addException", "addException()V", 0), Function0<Unit> {
    /**
     * Construction accepts any receiver, even null; its type is only checked here, when invoked.
     */
    override fun invoke() {
        (receiver as AddExceptionViewModel).addException()
    }
}
