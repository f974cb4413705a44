/*
 * Renders the email verification step of sign-up, driven by the caller's parameters. The only
 * thing it keeps itself is a focus requester. OtpVerificationPage lays out, top to bottom, a
 * half-filled progress bar, a title, the account line with an edit icon, the code field, and then
 * either a countdown or a resend link. annotatedAccount and annotatedResendCode build the styled
 * texts for the account line and the resend link from the palette that AppColor hands to its
 * content. Both read string resources, so they must be called during composition. Typing, resend
 * taps and account-edit taps are reported back through callbacks rather than handled here.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseLinearProgressIndicator
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * hasTime chooses between the countdown and the resend link, and loading disables both the code
 * field and the resend action.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OtpVerificationPage(
    modifier: Modifier,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpIsError: Boolean,
    otpIsFocus: Boolean,

    onVerifyClicked: () -> Unit,
    isEnabled: Boolean,
    hasTime: Boolean,
    ttl: String,
    onResendCodeClicked: () -> Unit,
    onEditAccountClicked: () -> Unit,
    email: String,
    loading: Boolean
) {

    // Remembered so that the same requester survives recomposition and stays attached to the
    // OtpTextField through its focusRequester modifier.
    val focusRequester = remember {
        FocusRequester()
    }

    // This can be null when no keyboard controller is available, which is why it is hidden with a
    // safe call.
    val keyboardManager = LocalSoftwareKeyboardController.current


    // Keyed on Unit, so this runs only once, when the page enters composition. otpIsFocus is read
    // only at that moment, and later changes to it do not move focus.
    DisposableEffect(Unit) {

        if (otpIsFocus)
            focusRequester.requestFocus()

        // Nothing needs releasing, but DisposableEffect requires an onDispose block.
        onDispose {

        }
    }

    // AppColor supplies the palette as it, which is used for the text colours and passed on to
    // both annotated-string helpers.
    AppColor {
        Column(
            modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The fixed 0.5 progress marks this page as the middle of the sign-up flow.
            BaseLinearProgressIndicator(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(vertical = 30.dp),
                progress = 0.5F
            )


            Text(
                stringResource(R.string.verification_title),
                color = it.primaryShadow3,
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = Type.semiBold.subtitle1,
            )


            // Both strings are rebuilt on every recomposition from the current email and palette.
            val annotatedAccountString = annotatedAccount(email, it)

            val annotatedResendCodeString = annotatedResendCode(it)


            //region Account section
            Row(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ClickableText(
                    text = annotatedAccountString,
                    modifier = Modifier.wrapContentSize(),
                    style = Type.semiBold.body2,
                    onClick = { clickIndex ->

                        val start = annotatedAccountString.indexOf(email)
                        val end = annotatedAccountString.length

                        if (clickIndex in start..end)
                            onEditAccountClicked()
                    },
                )

                // The icon triggers the same action as tapping the email. indication = null
                // removes the ripple, and that clickable overload needs the remembered interaction
                // source.
                BaseIcon(
                    modifier = Modifier
                        .padding(start = 14.dp)
                        .size(16.dp)
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            onEditAccountClicked()
                        },
                    iconId = R.drawable.ic_edit_account,
                )
            }
            //endregion

            //region OTP section
            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 44.dp)
                    .focusRequester(focusRequester),
                value = otp,
                onValueChanged = otpValueChanged,
                keyboardType = KeyboardType.Number,
                enabled = !loading,
                isError = otpIsError
            )
            //endregion

            //region Resend code link
            Row(
                Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 20.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {


                // While hasTime is true, ttl is formatted into the countdown resource and the
                // resend link is not shown at all.
                if (hasTime) {


                    Text(
                        text = stringResource(id = R.string.count_down_timer, ttl),
                        modifier = Modifier.fillMaxWidth(),
                        style = Type.semiBold.subtitle1,
                        color = it.success,
                        textAlign = TextAlign.Center
                    )
                } else {

                    // Here clickIndex is ignored, so a tap anywhere on the link counts. Taps
                    // during loading are dropped, which prevents a second resend request.
                    ClickableText(
                        text = annotatedResendCodeString,
                        modifier = Modifier,
                        style = Type.semiBold.body2,
                        onClick = { clickIndex ->
                            if (!loading) {
                                // The keyboard is closed before the resend callback runs.
                                keyboardManager?.hide()
                                onResendCodeClicked()
                            }
                        },
                    )
                }

            }
            //endregion


        }
    }
}

/**
 * Joins the label and the email with one space, each in its own colour. The click handler above
 * locates the email with indexOf, so the email must appear as its own text after the label.
 */
@Composable
private fun annotatedAccount(
    email: String,
    colors: Colors
): AnnotatedString {


    val yourEmail = stringResource(R.string.your_email)

    return buildAnnotatedString {

        withStyle(
            SpanStyle(
                color = colors.primaryShadow2
            )
        ) {
            append(yourEmail)
            append(" ")
        }


        withStyle(
            style = SpanStyle(
                color = colors.info
            )
        ) {
            append(email)
        }
    }
}

/**
 * A single underlined span, styled to read as a link.
 */
@Composable
private fun annotatedResendCode(colors: Colors): AnnotatedString {

    return buildAnnotatedString {

        withStyle(
            SpanStyle(
                color = colors.primaryShadow1,
                textDecoration = TextDecoration.Underline,
            )
        ) {
            append(stringResource(R.string.resend_code))
        }
    }

}
