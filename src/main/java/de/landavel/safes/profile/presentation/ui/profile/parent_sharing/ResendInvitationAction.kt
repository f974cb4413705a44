/*
 * Callable that asks the view model to resend the invitation and then closes the bottom sheet.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ResendInvitationAction(
    private val viewModel: ParentSharingViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        viewModel.resendInvitation()
        // hide() is a suspend call, so it is launched in the scope, after the view-model call has
        // returned.
        scope.launch { sheetState.hide() }
    }
}
