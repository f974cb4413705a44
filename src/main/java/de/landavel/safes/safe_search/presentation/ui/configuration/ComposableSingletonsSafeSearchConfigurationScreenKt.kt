/*
 * Holds two composable lazy-item lambdas, one for the categories list and one for the exceptions
 * list, each handing its item scope to its own spacer object.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletonsSafeSearchConfigurationScreenKt {
    /**
     * Kept in an object so the lambda is created once and the same instance is reused.
     */
    internal val categoriesBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsSafeSearchConfigurationScreenKt1.Content(this)
    }

    internal val exceptionsBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        ComposableSingletonsSafeSearchConfigurationScreenKt2.Content(this)
    }
}
