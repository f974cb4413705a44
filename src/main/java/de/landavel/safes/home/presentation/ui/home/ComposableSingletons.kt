/*
 * Holds a composable lambda that sets the status bar color through the system UI controller while
 * the lambda stays in composition.
 */
package de.landavel.safes.home.presentation.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.base.presentation.ui.component.util.Colors

object ComposableSingletons {

    // Tints the status bar while shown and restores white when disposed.
    @Suppress("ktlint:standard:function-naming")
    internal val lambda1: @Composable (appColors: Colors) -> Unit = { appColors ->
        val systemUiController = rememberSystemUiController()
        DisposableEffect(systemUiController) {
            // DisposableEffect is keyed only on the controller, so a change in appColors alone
            // does not re-apply the tint; a new controller first runs the old onDispose and then
            // tints again.
            systemUiController.setStatusBarColor(
                color = appColors.primaryShadow7
            )
            // Without this reset the tint would stay on the status bar after the lambda leaves
            // composition.
            onDispose {
                systemUiController.setStatusBarColor(
                    color = Color.White
                )
            }
        }
    }
}
