/*
 * Holds one shared composable lambda for the blocked list that takes a LazyItemScope and draws an
 * empty Spacer whose height comes only from its bottom padding of AppConstants.mainBottomPadding,
 * giving that list blank space after its final item.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import de.landavel.safes.base.presentation.constant.AppConstants

/**
 * The object field creates the lambda once and reuses it on every composition, and the cast
 * exposes the LazyItemScope, Composer and change-flag Int parameters that composable item content
 * receives.
 */
internal object ComposableSingletonsBlockedListPageKt {
    // Bottom spacer item at the end of the blocked list
    @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
    internal var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1449078414,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.padding(bottom = AppConstants.mainBottomPadding))
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
