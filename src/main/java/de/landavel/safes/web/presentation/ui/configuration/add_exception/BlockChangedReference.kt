package de.landavel.safes.web.presentation.ui.configuration.add_exception

import de.landavel.safes.web.domain.model.BlockState

// Bound reference to AddExceptionViewModel.blockChanged
internal class BlockChangedReference(private val receiver: AddExceptionViewModel) :
        (Boolean, BlockState) -> Unit {

    /**
     * Arguments pass through unchanged, blocked then state.
     */
    override fun invoke(blocked: Boolean, state: BlockState) {
        (receiver as AddExceptionViewModel).blockChanged(blocked, state)
    }
}
