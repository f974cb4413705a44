/*
 * Suspends while animating the given list back to its first item.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTop(
    state: LazyListState
) {
    state.animateScrollToItem(0)
}
