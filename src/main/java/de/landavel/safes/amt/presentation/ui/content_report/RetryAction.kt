/*
 * Zero-argument callback that passes a retry request to the view model.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class RetryAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.retry()
	}
}
