/*
 * Zero-argument callback that asks the view model to load the contacts list.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class ContactsAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.getContacts()
	}
}
