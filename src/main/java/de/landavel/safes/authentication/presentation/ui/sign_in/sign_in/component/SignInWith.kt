/*
 * Draws a centered column with a caption over an icon button, where a tap on the button only calls
 * onGoogleClicked. The caller's modifier goes on the column, so the caller decides where the block
 * sits.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * "Sign in with" caption over the Google button.
 */
@Composable
fun SignInWith(
    modifier: Modifier,
    onGoogleClicked: () -> Unit
) {
    // AppColor provides primaryShadow2, which is used for the caption text.
    AppColor { appColors ->
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.sign_in_with),
                color = appColors.primaryShadow2,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption
            )
            // The 20 dp top padding separates the button from the caption. The click passes
            // straight through with no enabled or loading state, so each tap calls
            // onGoogleClicked.
            IconButton(
                modifier = Modifier.padding(top = 20.dp),
                onClick = onGoogleClicked,
                content = ComposableSingletonsSignInWithKt.`lambda-1`
            )
        }
    }
}
