/*
 * Handles the filter button by notifying the view model first, then showing the bottom sheet in a
 * coroutine on the given scope, because show() is a suspending call.
 */
package de.landavel.safes.amt.presentation.ui.content_report

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FilterButtonAction(
	private val viewModel: ContentReportViewModel,
	private val scope: CoroutineScope,
	private val modalBottomSheetState: ModalBottomSheetState,
) : () -> Unit {
	
	override fun invoke() {
		viewModel.onFilterClick()
		scope.launch {
			modalBottomSheetState.show()
		}
	}
}
