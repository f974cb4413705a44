/*
 * Back callback for the group chat option sheet: it passes the coroutine scope and sheet state to
 * hideBottomSheet and nothing else.
 */
package de.landavel.safes.presentation.ui.main

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class GroupChatOptionSheetBackAction(private val scope: CoroutineScope, private val bottomSheetState: ModalBottomSheetState) : Function0<Unit> {
    override fun invoke() {
        hideBottomSheet(scope, bottomSheetState)
    }
}
