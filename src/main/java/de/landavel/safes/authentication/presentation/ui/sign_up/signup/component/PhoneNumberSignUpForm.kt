/*
 * Renders a scrollable phone-number sign-up form with a phone field and country-code picker, an
 * optional email field, a privacy checkbox with tappable agreement text, and a continue button.
 * The form holds no input state of its own: every value and error flag arrives as a parameter, and
 * every edit goes back through a callback, so the caller owns the state. annotatedPrivacyPolicy
 * builds the agreement text, and the click handler searches that text for the policy label to
 * decide when to open the link.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseCheckBox
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.PhoneTextField
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The address opened when the policy label is tapped. The visible label text comes from a string
 * resource, not from this value.
 */
internal const val privacyPolicyUri = "https://policy-host.example/privacy-policy"

@Composable
fun PhoneNumberSignUpForm(
    modifier: Modifier,
    optionalEmail: String?,
    onOptionalEmailChanged: (String) -> Unit,
    optionalEmailIsError: Boolean,
    mobileNumber: String,
    onMobileNumberChanged: (String) -> Unit,
    mobileNumberIsError: Boolean,
    isEnabled: Boolean,
    onContinueClicked: () -> Unit,
    phonePrivacyChecked: Boolean,
    onPhonePrivacyCheckChanged: (Boolean) -> Unit,
    selectedCountryCode: CountryCode,
    loading: Boolean,
    onCallingCodeClicked: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // remember keeps one FocusRequester across recompositions, so the email field stays attached
    // to the same requester.
    val emailFocusRequester = remember { FocusRequester() }

    // AppColor supplies the theme colors that annotatedPrivacyPolicy uses to style the agreement
    // text.
    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .verticalScroll(rememberScrollState())
        ) {
            PhoneTextField(
                phone = mobileNumber,
                onPhoneChanged = onMobileNumberChanged,
                onCountryClick = onCallingCodeClicked,
                selectedCountryCode = selectedCountryCode,
                hint = stringResource(R.string.phone_number),
                isError = mobileNumberIsError
            )
            // A null email is shown as an empty field. Edits return through onOptionalEmailChanged
            // as plain strings, so the caller decides whether an empty string means no email.
            BaseFilledTextField(
                value = optionalEmail ?: "",
                hint = stringResource(R.string.email_optional),
                onValueChanged = onOptionalEmailChanged,
                leadingIcon = R.drawable.ic_email,
                keyboardType = KeyboardType.Email,
                isError = optionalEmailIsError,
                modifier =
                Modifier
                    .fillMaxWidth()
                    .focusRequester(emailFocusRequester)
                    .padding(vertical = 10.dp)
            )
            // Both strings are read here in composable scope because stringResource cannot be
            // called inside the non-composable click lambda. privacyPolicyUrl holds the label
            // text, not the link.
            val termsAndConditions = annotatedPrivacyPolicy(colors)
            val privacyPolicyUrl = stringResource(R.string.privacy_policy)

            Row(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox only reports changes. Its checked state always comes from
                // phonePrivacyChecked.
                BaseCheckBox(
                    modifier = Modifier
                        .size(18.dp),
                    checked = phonePrivacyChecked,
                    onCheckChanged =
                    onPhonePrivacyCheckChanged
                )

                ClickableText(
                    modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    style = Type.semiBold.body2,
                    text = termsAndConditions,
                    onClick = { offset ->
                        // Opens the policy when the click lands on or after the policy text
                        val startIndex = termsAndConditions.indexOf(
                            privacyPolicyUrl
                        )
                        if (offset <= termsAndConditions.length &&
                            startIndex <= offset
                        ) {
                            // Example: if the lead-in sentence plus its space is 20 characters,
                            // indexOf returns 20. A tap at offset 25 opens the link, and a tap at
                            // offset 10 does nothing.
                            uriHandler.openUri(privacyPolicyUri)
                        }
                    }
                )
            }

            // The button is disabled while loading even when isEnabled is true, which blocks
            // repeat submits while the progress indicator shows.
            BaseProgressButton(
                textId = R.string.continuee,
                onClick = onContinueClicked,
                isLoading = loading,
                enabled = isEnabled && !loading,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp)
            )
        }
    }
}

/**
 * Builds the agreement text as two spans: the lead-in sentence in onBackground, then the policy
 * label in info. The label must stay the last span and use the same R.string.privacy_policy
 * resource. The form's click handler finds it with indexOf and treats everything from its start
 * onward as the link.
 */
@Composable
internal fun annotatedPrivacyPolicy(colors: Colors): AnnotatedString {
    return buildAnnotatedString {
        withStyle(
            style =
            SpanStyle(
                color = colors.onBackground
            )
        ) {
            append(stringResource(R.string.i_agree_to_parental))
            // The space separates the sentence from the label. It counts toward the offset where
            // the label starts.
            append(" ")
        }
        withStyle(
            style =
            SpanStyle(
                color = colors.info
            )
        ) {
            append(stringResource(R.string.privacy_policy))
        }
    }
}
