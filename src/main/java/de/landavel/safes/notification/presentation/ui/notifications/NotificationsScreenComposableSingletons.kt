/*
 * Holds one shared composable lambda that draws a fixed-height spacer as a lazy list item, so
 * every use gets the same instance instead of a new lambda on each composition.
 */
package de.landavel.safes.notification.presentation.ui.notifications

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.landavel.safes.base.presentation.constant.AppConstants

public object ComposableSingletonsNotificationsScreenKt {
    // Spacer item that keeps the list clear of the bottom bar.
    internal val `lambda-1`: @Composable() LazyItemScope.() -> Unit =
        @Composable {
            Spacer(
                modifier = Modifier.requiredHeight(AppConstants.mainBottomPadding),
            )
        }
}
