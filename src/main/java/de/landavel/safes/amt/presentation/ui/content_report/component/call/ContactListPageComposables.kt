/*
 * Keeps one shared composable lambda for the contact list that runs in a LazyItemScope and renders
 * an empty Spacer with bottom padding of AppConstants.mainBottomPadding, leaving that much blank
 * space at the end of the list.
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
 * Storing the lambda in this object builds it once for reuse, and casting to Function3 matches the
 * LazyItemScope, Composer and change-flag Int arguments that composable item content is called
 * with.
 */
internal object ComposableSingletonsContactListPageKt {
    // Bottom spacer item at the end of the contact list
    @Suppress("ktlint:standard:backing-property-naming", "UNCHECKED_CAST")
    internal var `lambda-1`: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -647192590,
        tracked = false,
        block = @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.padding(bottom = AppConstants.mainBottomPadding))
        },
    ) as Function3<LazyItemScope, Composer, Int, Unit>
}
