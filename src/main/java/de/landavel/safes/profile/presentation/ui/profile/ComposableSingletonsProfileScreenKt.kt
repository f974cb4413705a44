/*
 * Provides a single shared composable that takes the app color set and uses the system UI
 * controller to tint the status bar while the caller stays in composition.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.base.presentation.ui.component.util.Colors

internal object `ComposableSingletons$ProfileScreenKt` {

    // Tints the status bar while shown and restores white when disposed.
    val lambda_1: @Composable (Colors) -> Unit = { appColors ->

        val systemUiController = rememberSystemUiController()
        DisposableEffect(systemUiController) {
            // The effect is keyed only on the controller, so a new appColors value alone does not
            // reapply the tint.
            systemUiController.setStatusBarColor(appColors.primaryShadow7)
            onDispose {
                // Runs when the composable leaves composition, or when the controller key changes,
                // before the next effect sets its color.
                systemUiController.setStatusBarColor(Color.White)
            }
        }
    }

}
