/*
 * Builds a message callback that shows an error snackbar, except while the view model's current
 * error is MaxDeviceError.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.add_device_detail

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.SnackbarType

@Composable
internal fun PairCodeErrorSnackbar(viewModel: AddDeviceViewModel, snackbarController: SnackbarController) =
    { message: String ->
        // No snackbar is shown for the max-device error
        if (viewModel.generatePairCodeError != GeneratePairCodeErrorType.MaxDeviceError) {
            // The error is read each time the callback runs, not when it is built, so the check
            // follows the latest state.
            snackbarController.show(
                SnackbarType.Error,
                message = message
            )
        }
    }
