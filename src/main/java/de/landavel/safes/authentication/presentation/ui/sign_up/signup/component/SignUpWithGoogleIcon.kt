/*
 * Shows the Google icon drawable through the shared BaseImage composable, setting only the image
 * resource and leaving all other parameters at their defaults.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.signup.component

import androidx.compose.runtime.Composable

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseImage

@Composable
internal fun SignUpWithGoogleIcon() {
    BaseImage(
        imageId = R.drawable.ic_google
    )
}
