/*
 * Adapts AddExceptionViewModel.blockChanged into a two-argument function value, passing the
 * blocked flag and BlockState through unchanged and in the same order.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception

import de.landavel.safes.amt.domain.model.BlockState

internal class BlockChangedReference(private val viewModel: AddExceptionViewModel) :
    Function2<Boolean, BlockState, Unit> {
  override fun invoke(blocked: Boolean, blockState: BlockState) {
    viewModel.blockChanged(blocked, blockState)
  }
}
