/*
 * Shows the profile set-image drawable through BaseImage, held as a composable lambda value rather
 * than a function.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.component

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.profile.R

val ProfileImageIcon: @Composable () -> Unit = {
    BaseImage(
        imageId = R.drawable.ic_set_image
    )
}
