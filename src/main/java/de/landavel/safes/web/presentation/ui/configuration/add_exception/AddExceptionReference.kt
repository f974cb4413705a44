package de.landavel.safes.web.presentation.ui.configuration.add_exception

// Bound reference to AddExceptionViewModel.addException
internal class AddExceptionReference(private val receiver: AddExceptionViewModel) :
        () -> Unit {

    /**
     * Calls addException on the bound view model.
     */
    override fun invoke() {
        (receiver as AddExceptionViewModel).addException()
    }
}
