/*
 * Composable factory that builds a SnackbarController once and returns that same instance on every
 * later recomposition.
 */
package de.landavel.safes.base.presentation.ui.component.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSnackbarController(
    scope: CoroutineScope,
    baseSnackbarHostState: BaseSnackbarHostState
): SnackbarController {
    // remember has no keys, so a later call with a different scope or host state still returns the
    // first controller.
    return remember {
        SnackbarController(scope, baseSnackbarHostState)
    }
}
