/*
 * Shows a scrollable section where the user picks email or phone as the account for resetting a
 * PIN code, then continues. It holds no state: the chosen option arrives as verificationType and
 * decides which radio button is checked. Both radio buttons report changes through the same
 * callback, and the continue button calls onConfirmClicked.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.reset_pin_code.reset_pin_code.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.VerificationType
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseRadioButton
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The caller owns the selection, so it must pass an updated verificationType after
 * onVerificationTypeChanged fires, or the checked button will never move.
 */
@Composable
fun ResetPinCodeWithOptions(
    verificationType: VerificationType,
    onVerificationTypeChanged: (Boolean) -> Unit,
    onConfirmClicked: () -> Unit
) = AppColor { appColors ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.reset_pin_code_choose_account),
            modifier = Modifier
                .align(Alignment.Start)
                .padding(16.dp),
            color = appColors.primaryShadow3,
            textAlign = TextAlign.Start,
            style = Type.semiBold.subtitle1
        )
        // Checked only when verificationType is Email, so for any value other than Email or Phone
        // neither button is checked. Both buttons share one callback that gets just a Boolean,
        // which by itself does not say which option was tapped.
        BaseRadioButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 12.dp),
            checked = verificationType == VerificationType.Email,
            title = stringResource(id = R.string.email),
            iconId = R.drawable.ic_email,
            onCheckChanged = onVerificationTypeChanged
        )
        // This option has no bottom padding of its own; the 16dp gap before the continue button
        // comes from that button's top padding.
        BaseRadioButton(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            checked = verificationType == VerificationType.Phone,
            title = stringResource(id = R.string.phone_number),
            iconId = R.drawable.ic_phone,
            onCheckChanged = onVerificationTypeChanged
        )
        // Shown whatever the selection is, and onConfirmClicked takes no arguments, so the caller
        // must use the verificationType it already holds.
        BaseButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textId = R.string.continuee,
            onClick = onConfirmClicked
        )
    }
}
