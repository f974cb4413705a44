package de.landavel.safes.authentication.presentation.ui.authentication

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * Authentication screen content: optional background image with a gradient overlay,
 * followed by the constrained sign-up / sign-in content.
 *
 * @param appColors The app colors.
 * @param background The optional background image.
 * @param onSignUpClicked Called when sign up is clicked.
 * @param onSignInClicked Called when sign in is clicked.
 */
@Composable
internal fun AuthenticationContentBody(
    appColors: Colors,
    background: ImageBitmap?,
    onSignUpClicked: () -> Unit,
    onSignInClicked: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        background?.let {
            // matchParentSize keeps the bitmap from setting the Box size, and Crop fills it
            // without stretching.
            Image(
                bitmap = it,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )
        }
        // Drawn after the image so it tints it, fading secondary from 10% alpha at the top to 50%
        // at the bottom. Drawn even when there is no image.
        Box(
            modifier = Modifier
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            appColors.secondary.copy(alpha = 0.1f),
                            appColors.secondary.copy(alpha = 0.5f),
                        ),
                    ),
                )
                .fillMaxSize(),
        )
    }

    // Emitted after the background Box rather than inside it, so where it lands relative to the
    // backdrop depends on the layout that calls this body. The 20dp and 40dp padding applies only
    // to the actions, not the backdrop.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp, vertical = 40.dp),
    ) {
        AuthenticationConstraintLayoutContent(
            scope = this,
            appColors = appColors,
            onSignUpClicked = onSignUpClicked,
            onSignInClicked = onSignInClicked,
        )()
    }
}
