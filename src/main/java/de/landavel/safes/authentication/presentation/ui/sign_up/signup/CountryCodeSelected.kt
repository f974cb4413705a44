/*
 * Selection handler for the calling-code picker that closes the bottom sheet and passes the chosen
 * CountryCode to the view model's countryCodeChanged.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.compose.material.ModalBottomSheetState
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountryCodeSelected(
    private val scope: CoroutineScope,
    private val viewModel: SignUpViewModel,
    private val state: ModalBottomSheetState,
) : (CountryCode) -> Unit {
    override fun invoke(it: CountryCode) {
        // hide suspends while the sheet animates, so it is launched here and the view model update
        // below runs without waiting for it.
        scope.launch {
            state.hide()
        }
        viewModel.countryCodeChanged(it)
    }
}
