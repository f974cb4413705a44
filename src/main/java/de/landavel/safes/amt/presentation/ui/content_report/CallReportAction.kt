/*
 * Zero-argument callback that asks the view model to load the call report.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class CallReportAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.getCallReport()
	}
}
