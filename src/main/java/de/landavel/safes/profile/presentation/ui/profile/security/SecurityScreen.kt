/*
 * Renders the security settings page: one card with two tappable rows, for resetting the pin code
 * and the password, and a second card with a biometric switch. SecurityScreen collects biometric
 * state from SecurityViewModel and passes plain values to SecurityContent, which holds no state of
 * its own beyond a fixed item list. Turning the switch on does not enable biometrics here. It
 * navigates to a pin entry destination, and when that flow comes back with a non-null pin, the
 * LaunchedEffect saves it and enables biometrics. Turning the switch off calls disableBiometric
 * directly.
 */
package de.landavel.safes.profile.presentation.ui.profile.security

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.SecurityItemData
import de.landavel.safes.profile.presentation.ui.profile.security.component.BiometricItemConstraintContent
import de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityItem
import de.landavel.safes.profile.presentation.ui.profile.security.component.SecurityViewModel

@Composable
fun SecurityScreen(
    onBack: () -> Unit,
    navigateToResetPassword: () -> Unit,
    navigateToResetPinCode: () -> Unit,
    navigateToBiometricPinCode: () -> Unit,
    pin: String?,
    viewModel: SecurityViewModel = hiltViewModel()
) {
    // The effect is keyed on pin, so it runs again only when the pin argument changes. Recomposing
    // with the same pin does not save it a second time, and a null pin means nothing came back, so
    // nothing is saved.
    LaunchedEffect(pin) {
        pin?.let {
            viewModel.savePinCodeAndEnableBiometric(it)
        }
    }
    BaseScaffold(
        topBar = {
            BaseTopAppBar(R.string.security) {
                onBack()
            }
        }
    ) {
        // collectAsState supplies these initial values until the flows emit. The description falls
        // back to biometric_auth_description, and both flags start false, so the switch first
        // appears unchecked and unavailable.
        SecurityContent(
            navigateToResetPassword = navigateToResetPassword,
            navigateToResetPinCode = navigateToResetPinCode,
            biometricDescriptionId = viewModel.biometricDescriptionId.collectAsState(R.string.biometric_auth_description).value,
            biometricEnabled = viewModel.isBiometricEnabled.collectAsState(false).value,
            isBiometricAvailable = viewModel.isBiometricAvailable.collectAsState(false).value,
            onBiometricEnableChanged = { enabled ->
                if (enabled) {
                    // isChecked is bound to isBiometricEnabled rather than to this callback. The
                    // switch therefore shows as on only after the view model reports the change,
                    // which follows the pin being saved.
                    navigateToBiometricPinCode()
                } else {
                    // Disabling needs no pin entry and goes straight to the view model.
                    viewModel.disableBiometric()
                }
            }
        )
    }
}

@Composable
fun SecurityContent(
    navigateToResetPassword: () -> Unit,
    navigateToResetPinCode: () -> Unit,
    biometricDescriptionId: Int,
    biometricEnabled: Boolean,
    isBiometricAvailable: Boolean,
    onBiometricEnableChanged: (Boolean) -> Unit
) {
    // remember has no keys, so the list is built once and kept across recompositions. Its entries
    // are fixed resource ids, so it never needs rebuilding.
    val securityItems = remember {
        listOf(
            SecurityItemData(
                R.string.reset_pincode,
                R.string.reset_pincode_description,
                R.drawable.ic_reset_pincode
            ),
            SecurityItemData(
                R.string.reset_password,
                R.string.reset_password_description,
                R.drawable.ic_reset_password
            )
        )
    }
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.primaryShadow7),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // This card has 20dp padding on every side, while the biometric card below has only
            // horizontal padding. The gap between the two cards is therefore this card's 20dp
            // bottom padding.
            Surface(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                color = appColors.background,
                elevation = 8.dp
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    securityItems.forEachIndexed { index, data ->
                        SecurityItem(
                            title = data.titleId,
                            description = data.descriptionId,
                            icon = data.iconId,
                            true
                        ) {
                            // Index 0 is the reset pin code item, index 1 the reset password item
                            when (index) {
                                // Actions are matched by list position, so reordering
                                // securityItems changes which action a row triggers.
                                0 -> {
                                    navigateToResetPinCode()
                                }
                                // Any index other than 0 or 1 matches no branch. A third entry
                                // added to securityItems would render, but tapping it would do
                                // nothing.
                                1 -> navigateToResetPassword()
                            }
                        }
                    }
                }
            }
            // The switch is enabled only while the device can use biometrics.
            Surface(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                shape = RoundedCornerShape(25.dp),
                color = appColors.background,
                elevation = 8.dp
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // The switch's checked state and its description both come from the view
                    // model's flows, by way of SecurityScreen. Toggling it only reports the
                    // requested value through onBiometricEnableChanged.
                    BiometricItemConstraintContent(
                        enabled = isBiometricAvailable,
                        appColors = appColors,
                        iconResId = R.drawable.ic_biometric,
                        titleId = R.string.biometric_auth,
                        descId = biometricDescriptionId,
                        isChecked = biometricEnabled,
                        onCheckChanged = onBiometricEnableChanged,
                        changedMask = 0,
                        dirtyMask = 0,
                        onHelpersChanged = {}
                    )
                }
            }
        }
    }
}
