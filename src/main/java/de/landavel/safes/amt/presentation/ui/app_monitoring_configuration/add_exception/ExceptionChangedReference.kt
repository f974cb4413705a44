/*
 * Adapts AddExceptionViewModel.exceptionChanged into a one-argument function value that forwards
 * each exception string unchanged.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.add_exception

internal class ExceptionChangedReference(private val viewModel: AddExceptionViewModel) : Function1<String, Unit> {
  override fun invoke(exception: String) {
    viewModel.exceptionChanged(exception)
  }
}
