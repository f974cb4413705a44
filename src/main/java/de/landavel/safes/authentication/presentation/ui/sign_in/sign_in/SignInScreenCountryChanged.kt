/*
 * Takes the country code the user picks, starts hiding the bottom sheet in the given scope and
 * passes the choice to the view model's selectedCountryChanged.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import de.landavel.safes.base.presentation.ui.component.model.CountryCode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
internal class SignInScreenCountryChanged(
    private val scope: CoroutineScope,
    private val viewModel: SignInViewModel,
    private val state: ModalBottomSheetState,
) : (CountryCode) -> Unit {
    override fun invoke(it: CountryCode) {
        scope.launch {
            state.hide()
        }
        // launch returns at once, so the view model gets the new country while the sheet is still
        // animating closed.
        viewModel.selectedCountryChanged(it)
    }
}
