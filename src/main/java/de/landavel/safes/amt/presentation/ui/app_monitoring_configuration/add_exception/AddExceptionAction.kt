/*
 * Adapts AddExceptionViewModel.addException into a no-argument function value that callers can
 * invoke directly.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception

internal class AddExceptionAction(private val viewModel: AddExceptionViewModel) : Function0<Unit> {
  override fun invoke() {
    viewModel.addException()
  }
}
