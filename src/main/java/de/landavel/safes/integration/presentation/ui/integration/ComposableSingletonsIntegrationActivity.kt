/*
 * Provides reusable composable lambdas for the integration activity's loading states, for
 * navigation and animated content.
 */
package de.landavel.safes.integration.presentation.ui.integration

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.ui.component.BaseLoading

/**
 * The back stack entry argument is ignored.
 */
internal val loadingContent: @Composable (NavBackStackEntry) -> Unit = {
    BaseLoading()
}
internal val initLoadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    InitLoading()
}
