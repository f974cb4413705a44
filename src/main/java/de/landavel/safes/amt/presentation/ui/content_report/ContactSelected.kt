/*
 * Handles a tap on a contact by recording its name and mobile as the view model's selected item,
 * then opening the contact options sheet with the contact and selectedItemIsBlocked.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import de.landavel.safes.amt.domain.model.call.Contact

internal class ContactSelected(
	private val viewModel: ContentReportViewModel,
	private val navigateToContactOptionsSheet: (Contact, Boolean) -> Unit,
) : (Contact) -> Unit {
	
	override fun invoke(contact: Contact) {
		viewModel.selectedItemChange(
			selectedItemName = contact.name,
			selectedItemPhoneNumber = contact.mobile,
		)
		navigateToContactOptionsSheet(contact, viewModel.selectedItemIsBlocked)
	}
}
