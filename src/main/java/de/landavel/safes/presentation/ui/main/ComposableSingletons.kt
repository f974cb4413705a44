package de.landavel.safes.presentation.ui.main

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavBackStackEntry
import de.landavel.safes.base.presentation.ui.component.BaseLoading
import de.landavel.safes.onboarding.presentation.ui.OnboardingScreen

/**
 * Each lambda is created once and kept here, so every composition reuses the same instance instead
 * of allocating a new one.
 */
object ComposableSingletons {
    object MainActivityKt {

        /**
         * The integer is the group key; false leaves it untracked because the body captures
         * nothing. Ignores the back stack entry.
         */
        internal val lambda_1: Function3<@kotlin.ParameterName(name = "it") NavBackStackEntry, @kotlin.ParameterName(name = "\$composer") Composer?, @kotlin.ParameterName(name = "\$changed") Int, Unit> =
            composableLambdaInstance(
                -989178523,
                false,
                { it: NavBackStackEntry, `$composer`: Composer?, `$changed`: Int ->
                    OnboardingScreen()
                }) as Function3<NavBackStackEntry, Composer?, Int, Unit>

        /**
         * Same shape as lambda_1, rendering the loading indicator.
         */
        internal val lambda_2: Function3<@kotlin.ParameterName(name = "it") NavBackStackEntry, @kotlin.ParameterName(name = "\$composer") Composer?, @kotlin.ParameterName(name = "\$changed") Int, Unit> =
            composableLambdaInstance(
                -1322366166,
                false,
                { it: NavBackStackEntry, `$composer`: Composer?, `$changed`: Int ->
                    BaseLoading()
                }) as Function3<NavBackStackEntry, Composer?, Int, Unit>

        /**
         * Receives an AnimatedVisibilityScope, so it serves as animated content.
         */
        internal val lambda_3: Function3<@kotlin.ParameterName(name = "it") AnimatedVisibilityScope, @kotlin.ParameterName(
            name = "\$composer"
        ) Composer?, @kotlin.ParameterName(name = "\$changed") Int, Unit> =
            composableLambdaInstance(
                1445622858,
                false,
                { it: AnimatedVisibilityScope, `$composer`: Composer?, `$changed`: Int ->
                    InitLoading()
                }) as Function3<AnimatedVisibilityScope, Composer?, Int, Unit>

    }
}
