/*
 * Shows the add-smart-screen body inside a modal bottom sheet layout, with the discard prompt as
 * the sheet content and the editing body as the page content. Both receive the same sheet state,
 * coroutine scope and dismiss callback, so they act on one sheet.
 */
package de.landavel.safes.smart_screen.presentation.ui.smart_screen.add_smart_screen

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import de.landavel.safes.access.domain.model.SmartScreenAccess
import de.landavel.safes.base.presentation.ui.component.BaseModalBottomSheetLayout
import de.landavel.safes.base.presentation.ui.component.util.Colors
import kotlinx.coroutines.CoroutineScope

/**
 * Holding its inputs as fields lets an instance go wherever a composable taking Colors is expected
 * and be called like a lambda.
 */
class AddSmartScreenSheetBody(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val dismiss: () -> Unit,
    private val isLoading: Boolean,
    private val viewModel: AddSmartScreenViewModel,
    private val access: SmartScreenAccess,
    private val navigateToPayment: () -> Unit
) : @Composable (Colors) -> Unit {
    @Composable
    override fun invoke(appColors: Colors) {
        BaseModalBottomSheetLayout(
            sheetContent = { with(DiscardSheetContent(scope, dismiss, sheetState)) { Content() } },
            sheetState = sheetState,
            content = { AddSmartScreenContentBody(isLoading, viewModel, access, scope, dismiss, sheetState, navigateToPayment)() }
        )
    }
}
