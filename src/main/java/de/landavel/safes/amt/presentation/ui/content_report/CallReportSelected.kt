/*
 * Handles a tap on a call report by recording its name and mobile as the view model's selected
 * item, then opening the call log with the report and selectedItemIsBlocked.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import de.landavel.safes.amt.domain.model.call.CallReport

internal class CallReportSelected(
	private val viewModel: ContentReportViewModel,
	private val navigateToCallLog: (CallReport, Boolean) -> Unit,
) : (CallReport) -> Unit {
	
	override fun invoke(report: CallReport) {
		viewModel.selectedItemChange(
			selectedItemName = report.name,
			selectedItemPhoneNumber = report.mobile,
		)
		navigateToCallLog(report, viewModel.selectedItemIsBlocked)
	}
}
