package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to [AddExceptionViewModel.exceptionChanged].
 */
internal class ExceptionChangedReference(receiver: Any?) :
        FunctionReferenceImpl(1, receiver, AddExceptionViewModel::class.java, "exceptionChanged", "exceptionChanged(Ljava/lang/String;)V", 0), Function1<String, Unit> {
    /**
     * The receiver must be an AddExceptionViewModel; a null or other receiver makes this cast
     * throw on each call.
     */
    override fun invoke(exception: String) {
        (receiver as AddExceptionViewModel).exceptionChanged(exception)
    }
}
