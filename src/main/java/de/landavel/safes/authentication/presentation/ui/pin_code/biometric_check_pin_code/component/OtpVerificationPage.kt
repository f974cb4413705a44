/*
 * Draws the PIN entry body, a centred guide text above a masked numeric OtpTextField. All state
 * comes in as parameters, and every edit goes back through otpValueChanged, so the caller owns the
 * value and the error and enabled flags. The field takes keyboard focus only when the composable
 * is first shown.
 */
package de.landavel.safes.authentication.presentation.ui.pin_code.biometric_check_pin_code.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.OtpTextField
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun OtpVerification(
    modifier: Modifier,
    otp: String,
    otpValueChanged: (String) -> Unit,
    otpEnabled: Boolean,
    otpIsError: Boolean,
    otpIsFocus: Boolean
)
{
    // remember keeps one FocusRequester across recompositions, so the effect asks for focus on the
    // same requester that is attached to the field below.
    val requester = remember { FocusRequester() }
    // Keyed on Unit, this runs once when the composable enters composition, so otpIsFocus is read
    // only then; a later change to it does not request focus again.
    DisposableEffect(Unit){
        if(otpIsFocus){
            requester.requestFocus()
        }
        // Nothing needs releasing when the composable leaves.
        onDispose {  }
    }

    AppColor { color ->
        Column(modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // fillMaxWidth with centred text alignment keeps the guide in the middle, even though
            // the column aligns its children to the start.
            Text(
                text = stringResource(R.string.pin_code_Guide),
                style = Type.semiBold.body2,
                textAlign = TextAlign.Center,
                color = color.primaryShadow2,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(
                        top = 24.dp,
                        start = 24.dp,
                        end = 24.dp,
                    ),
            )

            OtpTextField(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, start = 12.dp, end = 12.dp)
                    .focusRequester(requester),
                value = otp,
                onValueChanged = { otpValueChanged(it) },
                enabled = otpEnabled,
                isError = otpIsError,
                keyboardType = KeyboardType.NumberPassword,
                isPassword = true
            )
        }

    }

}
