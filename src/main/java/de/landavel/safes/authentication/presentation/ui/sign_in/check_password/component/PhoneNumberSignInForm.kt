/*
 * Shows a vertically scrolling form with one phone number field and a full-width continue button.
 * It holds no state of its own: the caller supplies the number, error flag, enabled flag and
 * selected country code. Each edit goes out through onMobileNumberChanged, and the field shows a
 * new value only once the caller passes it back as mobileNumber.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.check_password.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.PhoneTextField
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType

/**
 * The form does no validation itself. It passes mobileNumberIsError to the field for display and
 * hands isEnabled to the button, so the caller decides both from its own checks.
 */
@Composable
internal fun PhoneNumberForgotPasswordForm(
    modifier: Modifier,
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberIsError: Boolean,
    isEnabled: Boolean,
    onContinueClicked: () -> Unit,
    selectedCountryCode: CountryCode,
) {
    AppColor { appColor ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // isEnabled is not passed to this field, so disabling the form greys out only the
            // button. The field's behaviour is left to PhoneTextField's own defaults.
            PhoneTextField(
                modifier = Modifier
                    .padding(vertical = 10.dp),
                phone = mobileNumber,
                onPhoneChanged = onMobileNumberChanged,
                // Country code selection does nothing on this form
                onCountryClick = {},
                selectedCountryCode = selectedCountryCode,
                hint = stringResource(R.string.phone_number),
                isError = mobileNumberIsError,
            )

            // A tap goes straight to onContinueClicked, with no check of mobileNumber or the error
            // flag here. The only guard is the enabled value supplied by the caller.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.continuee,
                enabled = isEnabled,
                type = BaseButtonType.Primary,
                onClick = onContinueClicked
            )
        }
    }
}
