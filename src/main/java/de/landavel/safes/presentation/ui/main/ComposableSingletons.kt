package de.landavel.safes.presentation.ui.main

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.onboarding.presentation.ui.OnboardingScreen

/**
 * Each lambda is created once and kept here, so every composition reuses the same instance instead
 * of allocating a new one.
 */
object ComposableSingletons {
    object MainActivityLambdas {

        /**
         * The body captures nothing, so one instance serves every composition. Ignores the back
         * stack entry.
         */
        internal val onboardingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
                {
                    OnboardingScreen()
                }

        /**
         * Same shape as onboardingContent, rendering the loading indicator.
         */
        internal val loadingContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
                {
                    BaseLoading()
                }

        /**
         * Receives an AnimatedVisibilityScope, so it serves as animated content.
         */
        internal val lambda_3: @Composable AnimatedVisibilityScope.() -> Unit =
                {
                    InitLoading()
                }

    }
}
