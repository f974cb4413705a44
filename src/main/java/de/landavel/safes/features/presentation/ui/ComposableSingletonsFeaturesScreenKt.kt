/*
 * Holds two composable lambdas in mutable top-level vars: one paints the system status bar white,
 * the other draws the top bar with the features title.
 */
package de.landavel.safes.features.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.features.R

@Suppress("ktlint:standard:class-naming")
internal var whiteStatusBarEffect: @Composable (Colors) -> Unit = @Composable { appColors: Colors ->
    val systemUiController = rememberSystemUiController()
    val color = Color.White
    // Keyed on the controller, so the color is applied once per remembered controller rather than
    // on every recomposition.
    DisposableEffect(systemUiController) {
        systemUiController.setStatusBarColor(color = color)

        // Nothing is restored on dispose, so the status bar stays white after this leaves
        // composition.
        onDispose {}
    }
}

@Suppress("ktlint:standard:class-naming")
internal var featuresTopBar: @Composable () -> Unit = @Composable {
    BaseTopAppBar(titleId = R.string.features)
}
