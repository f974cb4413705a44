/*
 * Holds one stored composable lambda that draws the ic_google drawable through BaseImage, created
 * once and kept for the object's lifetime.
 */
package de.landavel.safes.authentication.presentation.ui.sign_in.sign_in.component

import androidx.compose.runtime.Composable
import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseImage

object ComposableSingletonsSignInWithKt {
    internal val `lambda-1`: @Composable () -> Unit =
        {
            BaseImage(imageId = R.drawable.ic_google)
        }
}
