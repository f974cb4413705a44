/*
 * Lays out the sign-up inputs inside a ConstraintLayout as two stacked columns: an email form and,
 * below it, a Google sign-up caption and button. The composable holds no state of its own. Every
 * value, error flag and selection is passed in, and every edit or tap is sent back through a
 * callback, so the caller owns the form state. The continue button hides the soft keyboard before
 * it calls onEmailSignupClicked, and the privacy label opens privacyPolicyUri through the platform
 * URI handler.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.authentication.R
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.component.SignUpWithGoogleIcon
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.component.annotatedPrivacyPolicy
import de.landavel.safes.authentication.presentation.ui.sign_up.signup.component.privacyPolicyUri
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseCheckBox
import de.landavel.safes.base.presentation.ui.component.BaseFilledTextField
import de.landavel.safes.base.presentation.ui.component.BaseProgressButton
import de.landavel.safes.base.presentation.ui.component.PhoneTextField
import de.landavel.safes.base.presentation.ui.component.model.CountryCode
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Content of the sign-up ConstraintLayout: the email form (email, country, optional phone,
 * privacy policy, continue), then the Google sign-up row.
 */
@Composable
internal fun ConstraintLayoutScope.SignUpConstraints(
    email: String,
    optionalMobileNumber: String,
    emailPrivacyChecked: Boolean,
    emailIsError: Boolean,
    optionalMobileNumberIsError: Boolean,
    onEmailChanged: (String) -> Unit,
    onOptionalMobileNumberChanged: (String) -> Unit,
    onEmailPrivacyCheckChanged: (Boolean) -> Unit,
    isEmailConfirmEnabled: Boolean,
    onEmailSignupClicked: () -> Unit,
    onGoogleClicked: () -> Unit,
    loading: Boolean,
    onCountryNameClicked: () -> Unit,
    onCallingCodeClicked: () -> Unit,
    countryName: String,
    optionalSelectedCountry: CountryCode?,
    softKeyController: SoftwareKeyboardController?,
) {
    // It is read here because a CompositionLocal can only be read during composition, not inside
    // the text's click lambda below.
    val uriHandler = LocalUriHandler.current
    // form is pinned to the parent's top and signUpWith to form's bottom, so the Google block
    // moves down as the form grows, for example when an error message appears under a field.
    val (form, signUpWith) = createRefs()

    AppColor { colors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .constrainAs(form) { top.linkTo(parent.top) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // ImeAction.Next moves focus on from the email field instead of submitting. The error
            // state comes only from emailIsError, which the caller computes.
            BaseFilledTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp),
                value = email,
                onValueChanged = onEmailChanged,
                hint = stringResource(R.string.email),
                isError = emailIsError,
                errorMessage = stringResource(R.string.email_format_error_message),
                leadingIcon = R.drawable.ic_email,
                imeAction = ImeAction.Next,
                keyboardType = KeyboardType.Email
            )
            // The country field only shows the choice; a tap anywhere on it opens the country list.
            Box(modifier = Modifier.padding(vertical = 10.dp)) {
                BaseFilledTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = countryName,
                    onValueChanged = {},
                    hint = stringResource(R.string.country),
                    readOnly = true,
                    leadingIcon = R.drawable.ic_country
                )
                // This box is declared after the text field, so it is drawn above it and, with
                // matchParentSize, covers it and takes the tap. indication null drops the ripple,
                // and the remembered interaction source lasts across recompositions.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onCountryNameClicked
                        )
                )
            }
            // While no country is chosen, the phone field shows CountryCode.Default; only
            // optionalMobileNumberIsError decides whether the field is marked as an error.
            PhoneTextField(
                modifier = Modifier.padding(vertical = 10.dp),
                phone = optionalMobileNumber,
                onPhoneChanged = onOptionalMobileNumberChanged,
                onCountryClick = onCallingCodeClicked,
                selectedCountryCode = optionalSelectedCountry ?: CountryCode.Default,
                hint = stringResource(R.string.phone_number_optional),
                isError = optionalMobileNumberIsError
            )

            val termsAndConditions = annotatedPrivacyPolicy(colors)
            // It is loaded outside the click lambda for the same composition-only reason as
            // uriHandler, and it is the text searched for inside the annotated label.
            val privacyPolicy = stringResource(R.string.privacy_policy)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, top = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 18 dp checkbox only reports changes; what it shows is decided by
                // emailPrivacyChecked from the caller.
                BaseCheckBox(
                    modifier = Modifier.size(18.dp),
                    checked = emailPrivacyChecked,
                    onCheckChanged = onEmailPrivacyCheckChanged
                )
                // Only a click on the policy label opens the privacy policy.
                ClickableText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 10.dp),
                    style = Type.semiBold.body2,
                    text = termsAndConditions,
                    onClick = { offset ->
                        if (termsAndConditions.indexOf(privacyPolicy) <= offset) {
                            // This runs when the tapped character offset lies at or after the
                            // start of the policy text within the label. For example, if that text
                            // starts at offset 13, a tap at offset 5 is ignored and a tap at
                            // offset 20 opens the link.
                            uriHandler.openUri(privacyPolicyUri)
                        }
                    }
                )
            }

            // The button is disabled while loading, so a second tap cannot start another sign-up;
            // for example, isEmailConfirmEnabled true with loading true gives a disabled button in
            // its loading state. The keyboard is hidden first so it does not cover what follows.
            BaseProgressButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp),
                textId = R.string.continuee,
                enabled = isEmailConfirmEnabled && !loading,
                isLoading = loading,
                onClick = {
                    softKeyController?.hide()
                    onEmailSignupClicked()
                }
            )
        }

        // The 46 dp top padding sits inside the constrained modifier, so it adds space between the
        // bottom of the form and the caption.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 46.dp)
                .constrainAs(signUpWith) { top.linkTo(form.bottom) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.sign_up_with),
                color = colors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )
            // Unlike the continue button, this one ignores loading, so it stays tappable during an
            // email sign-up.
            IconButton(
                modifier = Modifier.padding(top = 20.dp),
                onClick = onGoogleClicked
            ) {
                SignUpWithGoogleIcon()
            }
        }
    }
}
