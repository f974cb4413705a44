/*
 * Callable wrapper that, when invoked, asks the view model to fetchFamilyChannelsRecentMessage.
 */
package de.landavel.safes.chat.presentation.ui.messages.school_family

internal class RefreshFamilyChannels(
	private val viewModel: FamilySchoolMessagesViewModel,
) : () -> Unit {
	override fun invoke() {
		viewModel.fetchFamilyChannelsRecentMessage()
	}
}
