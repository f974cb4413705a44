/*
 * Supplies a single reusable composable lambda for the call report list, run in a LazyItemScope,
 * which emits an otherwise empty Spacer padded at the bottom by AppConstants.mainBottomPadding so
 * that list ends with that much blank space.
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
 * Because the lambda lives in an object, one instance serves every composition instead of a new
 * one per call, and the Function3 cast reflects the scope, Composer and change-flag Int that
 * Compose passes to item content.
 */
internal object ComposableSingletonsCallReportPageKt {
    // Bottom spacer item at the end of the call report list
    @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
    internal var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 603628497,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.padding(bottom = AppConstants.mainBottomPadding))
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
