/*
 * Fills a lazy column with one SmartAppItem row per entry of smartAppList, then a trailing
 * full-width divider. Each row gets an animated placement modifier, first and last flags computed
 * from its index, the click callbacks held by this class, and the current value of
 * canCollectionShowDelegate. That delegate is read inside each row's content, so a row picks up a
 * changed value when it recomposes.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppSingle
import de.landavel.safes.smart_app.presentation.smart_app.component.SmartAppItem

class SmartAppListContent(
    private val smartAppList: List<SmartApp>,
    private val totalCollectionApps: Int,
    private val onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
    private val onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
    private val onUsageLimitClick: (SmartAppSingle) -> Unit,
    private val onCollectionUsageLimitClick: (SmartAppCollection) -> Unit,
    private val onCollectionDeleteClick: (SmartAppCollection) -> Unit,
    private val onSelectClick: (SmartAppSingle) -> Unit,
    private val isSelectMode: Boolean,
    private val canCollectionShowDelegate: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        items(
            count = smartAppList.size,
        ) { index ->
            val app = smartAppList[index]
            // For a list of 10 entries with totalCollectionApps 3, only index 6 gets this flag.
            val isLastSingle = index.isLastSingleApp(
                smartAppList = smartAppList,
                totalCollectionApps = totalCollectionApps,
            )
            // Animates row moves over 500 ms. The call is an experimental foundation API, which is
            // why the OptIn above is needed.
            val modifier = Modifier.animateItemPlacement(
                animationSpec = tween(durationMillis = 500)
            )
            val isFirst = index.isFirst()

            SmartAppItem(
                modifier = modifier,
                smartApp = app,
                isLast = isLastSingle,
                isFirst = isFirst,
                onAlwaysAllowedClick = onAlwaysAllowedClick,
                onAlwaysBlockedClick = onAlwaysBlockedClick,
                onDurationClick = onUsageLimitClick,
                onCollectionDurationClick = onCollectionUsageLimitClick,
                onCollectionDeleteClick = onCollectionDeleteClick,
                onSelectClick = onSelectClick,
                canCollectionShow = canCollectionShowDelegate.value,
                isSelectMode = isSelectMode
            )
        }

        // This extra item comes after all rows, so the divider is shown even when smartAppList is
        // empty.
        item {
            Column(
                modifier = Modifier.fillParentMaxWidth()
            ) {
                GrayDivider()
            }
        }
    }
}

private fun Int.isFirst(): Boolean =
    this == 0

private fun Int.isLastSingleApp(
    smartAppList: List<SmartApp>,
    totalCollectionApps: Int
): Boolean {
    val size = smartAppList.size
    // If totalCollectionApps is equal to or greater than size, the target index is negative, so no
    // row is flagged.
    return this == size - totalCollectionApps - 1
}
