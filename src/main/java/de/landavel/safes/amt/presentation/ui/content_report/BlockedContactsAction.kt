/*
 * Zero-argument callback that asks the view model to load blocked contacts.
 */
package de.landavel.safes.amt.presentation.ui.content_report

internal class BlockedContactsAction(
	private val viewModel: ContentReportViewModel,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.getBlockedContacts()
	}
}
