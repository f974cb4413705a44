/*
 * Passes a change to an exception's block state from the UI straight to the view model, without
 * changing either value.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import de.landavel.safes.safe_search.domain.model.BlockState
import de.landavel.safes.safe_search.domain.model.Exception

internal class ExceptionLockChangeHandler(
    private val viewModel: SafeSearchConfigurationViewModel
) : (Exception, BlockState) -> Unit {
    override fun invoke(exception: Exception, state: BlockState) {
        viewModel.exceptionLockChanged(
            item = exception,
            blockState = state
        )
    }
}
