/*
 * Wraps app content in a Compose theme. AppTheme supplies a dimension set through a composition
 * local, applies MaterialTheme with custom shapes, and sets the status bar to white with dark
 * icons before drawing the content. ProvideDimension and ProvideColor let callers replace the
 * composition locals for a subtree.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

import com.google.accompanist.systemuicontroller.rememberSystemUiController

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.component.util.Dimensions

/**
 * Static locals serve their default when no provider is above; changing a provided value
 * recomposes the whole subtree below it.
 */
val LocalAppDimension = staticCompositionLocalOf { largeDimension }
val LocalAppLightColor = staticCompositionLocalOf { lightColor }
val LocalAppDarkColor = staticCompositionLocalOf { lightColor }

@Composable
fun ProvideDimension(
    dimension: Dimensions,
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalAppDimension provides dimension, content = content)
}

@Composable
fun ProvideColor(
    color: Colors,
    content: @Composable () -> Unit,
) {
    // Both color locals receive the same value, so readers of either see the supplied color.
    CompositionLocalProvider(
        LocalAppLightColor provides color,
        LocalAppDarkColor provides color,
        content = content,
    )
}

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Being outermost, this provider is visible to everything inside MaterialTheme, including the
    // content.
    ProvideDimension(largeDimension) {
        MaterialTheme(
            shapes = shapes,
        ) {
            SafesAppTheme(content)
        }
    }
}

@Composable
private fun SafesAppTheme(
    content: @Composable () -> Unit,
) {
    // White status bar with dark icons, applied once on first composition
    val systemUiController = rememberSystemUiController()
    // Keyed on Unit, so the effect runs once on entering composition and is not repeated on
    // recomposition.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(color = Color.White, darkIcons = true)
    }

    content()
}
