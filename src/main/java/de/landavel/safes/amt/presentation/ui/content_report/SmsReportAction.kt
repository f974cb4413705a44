/*
 * Zero-argument callback that asks the view model to load the SMS report.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class SmsReportAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.getSmsReport()
	}
}
