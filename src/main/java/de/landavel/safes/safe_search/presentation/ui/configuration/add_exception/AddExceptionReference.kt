/*
 * Adapts a view model into a no-argument callback that triggers addException.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception


/**
 * Bound reference to [AddExceptionViewModel.addException].
 */
internal class AddExceptionReference(private val receiver: Any?) :
        Function0<Unit> {
    /**
     * The receiver is cast on each call, not at construction.
     */
    override fun invoke() {
        (receiver as AddExceptionViewModel).addException()
    }
}
