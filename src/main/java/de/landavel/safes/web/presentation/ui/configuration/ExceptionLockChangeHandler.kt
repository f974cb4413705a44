/*
 * Gives composables a plain exception-and-block-state callback, so they do not hold the view model
 * directly.
 */
package de.landavel.safes.web.presentation.ui.configuration

import de.landavel.safes.web.domain.model.BlockState
import de.landavel.safes.web.domain.model.WebException

internal fun interface ExceptionLockChangeHandler : (WebException, BlockState) -> Unit

internal class ExceptionLockChangeHandlerImpl(
    private val viewModel: WebFilterConfigurationViewModel
) : ExceptionLockChangeHandler {

    override fun invoke(
        exception: WebException,
        blockState: BlockState
    ) {
        // The exception and its new state pass through unchanged, without checks here.
        viewModel.exceptionLockChanged(exception, blockState)
    }
}
