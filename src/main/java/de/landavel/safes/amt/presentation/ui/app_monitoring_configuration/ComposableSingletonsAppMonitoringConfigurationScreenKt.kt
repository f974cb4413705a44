/*
 * Holds two composable lambdas, each created once, for lazy lists on the app monitoring
 * configuration screen. Each one ignores its LazyItemScope receiver and only draws a Spacer whose
 * height is fixed at AppConstants.mainBottomPadding, so a list can end with blank space at the
 * bottom.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$AppMonitoringConfigurationScreenKt` {
    /**
     * The cast gives the lambda the LazyItemScope receiver type that LazyListScope item content
     * expects.
     */
    val `lambda-1`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            1772042970,
            false,
            @Composable { _: LazyItemScope ->

                Spacer(
                    modifier = Modifier.requiredHeight(AppConstants.mainBottomPadding),
                )
            },
        ) as @Composable LazyItemScope.() -> Unit

    val `lambda-2`: @Composable LazyItemScope.() -> Unit =
        composableLambdaInstance(
            1082075357,
            false,
            @Composable { _: LazyItemScope ->

                Spacer(
                    modifier = Modifier.requiredHeight(AppConstants.mainBottomPadding),
                )
            },
        ) as @Composable LazyItemScope.() -> Unit
}
