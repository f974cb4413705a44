package de.landavel.safes.safe_search.presentation.ui.configuration.add_exception

import de.landavel.safes.safe_search.domain.model.BlockState

/**
 * Bound reference to [AddExceptionViewModel.blockChanged].
 */
internal class BlockChangedReference(private val receiver: Any?) :
        Function2<Boolean, BlockState, Unit> {
    /**
     * The Boolean-then-BlockState parameters are forwarded unchanged.
     */
    override fun invoke(isBlocked: Boolean, blockState: BlockState) {
        (receiver as AddExceptionViewModel).blockChanged(isBlocked, blockState)
    }
}
