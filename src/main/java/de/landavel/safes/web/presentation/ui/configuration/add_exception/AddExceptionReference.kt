package de.landavel.safes.web.presentation.ui.configuration.add_exception

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to AddExceptionViewModel.addException
internal class AddExceptionReference(receiver: AddExceptionViewModel) :
    FunctionReferenceImpl(0, receiver, AddExceptionViewModel::class.java, "addException", "addException()V", 0),
    () -> Unit {

    /**
     * FunctionReferenceImpl keeps the receiver as Any, so it is cast back before calling
     * addException.
     */
    override fun invoke() {
        (receiver as AddExceptionViewModel).addException()
    }
}
