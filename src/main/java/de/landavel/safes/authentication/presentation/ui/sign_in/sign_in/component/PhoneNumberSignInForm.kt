/*
 * Renders a stateless phone-number sign-in form: a scrollable, full-width column with a phone
 * field above a continue button that shows progress. The caller supplies the number, error flag,
 * country code and loading flag, and receives edits, country-picker taps and continue clicks
 * through callbacks. Nothing is stored here, so the caller must pass updated values back for the
 * form to change.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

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
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.PhoneTextField
import de.landavel.safes.base.presentation.ui.component.model.CountryCode

/**
 * The caller's modifier is applied only to the outer column; the children start from a fresh
 * Modifier.
 */
@Composable
fun PhoneNumberSignInForm(
    modifier: Modifier,
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberIsError: Boolean,
    isEnabled: Boolean,
    onContinueClicked: () -> Unit,
    selectedCountryCode: CountryCode,
    loading: Boolean,
    onCallingCodeClicked: () -> Unit,
) {
    // rememberScrollState keeps the scroll position across recompositions.
    AppColor { appColor ->
        Column(
            modifier = modifier
                .fillMaxWidth(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The field shows mobileNumber exactly as passed in, so typed text appears only after
            // the caller updates it from onMobileNumberChanged.
            PhoneTextField(
                modifier = Modifier.padding(vertical = 10.dp),
                phone = mobileNumber,
                onPhoneChanged = onMobileNumberChanged,
                onCountryClick = onCallingCodeClicked,
                selectedCountryCode = selectedCountryCode,
                hint = stringResource(R.string.phone_number),
                isError = mobileNumberIsError
            )
            // With isEnabled true and loading true, enabled evaluates to false.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 24.dp),
                textId = R.string.continuee,
                // the button stays disabled while a request is in progress
                enabled = isEnabled && loading.not(),
                isLoading = loading,
                onClick = onContinueClicked
            )
        }
    }
}
