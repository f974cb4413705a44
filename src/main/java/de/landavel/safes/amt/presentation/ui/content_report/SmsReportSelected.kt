/*
 * Handles a tap on an SMS report by recording its name and mobile as the view model's selected
 * item, then opening the message options sheet with the report and selectedItemIsBlocked.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import de.landavel.safes.amt.domain.model.sms.SmsReport

internal class SmsReportSelected(
	private val viewModel: ContentReportViewModel,
	private val navigateToMessageOptionsSheet: (SmsReport, Boolean) -> Unit,
) : (SmsReport) -> Unit {
	
	override fun invoke(report: SmsReport) {
		viewModel.selectedItemChange(
			selectedItemName = report.name,
			selectedItemPhoneNumber = report.mobile,
		)
		navigateToMessageOptionsSheet(report, viewModel.selectedItemIsBlocked)
	}
}
