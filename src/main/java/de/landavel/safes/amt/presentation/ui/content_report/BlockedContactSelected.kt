/*
 * Handles a tap on a blocked contact by storing it as the view model's unblock candidate, then
 * opening the unblock confirmation with its name, or its mobile when the name is null.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import de.landavel.safes.amt.domain.model.call.BlockedContact

internal class BlockedContactSelected(
	private val viewModel: ContentReportViewModel,
	private val navigateToUnblockConfirm: (String) -> Unit,
) : (BlockedContact) -> Unit {
	
	override fun invoke(contact: BlockedContact) {
		viewModel.unblockCandidateItem = contact
		navigateToUnblockConfirm(
			contact.name ?: contact.mobile,
		)
	}
}
