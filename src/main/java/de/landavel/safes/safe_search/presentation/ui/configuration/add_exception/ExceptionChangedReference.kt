/*
 * Adapts a view model into a single-String callback that forwards its argument to
 * exceptionChanged.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception


/**
 * Bound reference to [AddExceptionViewModel.exceptionChanged].
 */
internal class ExceptionChangedReference(private val receiver: Any?) :
        Function1<String, Unit> {
    /**
     * The receiver is cast on every invocation.
     */
    override fun invoke(exception: String) {
        (receiver as AddExceptionViewModel).exceptionChanged(exception)
    }
}
