/*
 * Callable wrapper that, when invoked, asks the view model to fetchSchoolChannelsRecentMessage.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

internal class RefreshSchoolChannels(
	private val viewModel: FamilySchoolMessagesViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.fetchSchoolChannelsRecentMessage()
	}
}
