/*
 * Click handler that points the shared sheet content at the calling-code picker and then opens the
 * modal bottom sheet.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import de.landavel.safes.authentication.presentation.ui.SheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CallingCodeClick(
    private val scope: CoroutineScope,
    private val sheetType: MutableState<SheetType>,
    private val state: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // The sheet type is set before show is launched, so the sheet opens with calling-code
        // content rather than whatever it showed last.
        sheetType.value = SheetType.CallingCode
        scope.launch {
            state.show()
        }
    }
}
