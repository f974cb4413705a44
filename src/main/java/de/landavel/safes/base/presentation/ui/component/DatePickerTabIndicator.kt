/*
 * Builds the indicator slot for a tab row. Given the tab positions, it draws a 4 dp primaryShadow2
 * bar under the tab for the pager's current page.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import de.landavel.safes.base.presentation.ui.component.util.Colors

/**
 * The current page indexes tabPositions directly, so the pager must have no more pages than the
 * row has tabs. With two tabs, page 1 selects the second position.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
private fun DatePickerTabIndicator(
    pagerState: PagerState,
    appColors: Colors,
) = @Composable { tabPositions: List<TabPosition> ->
    val currentTabPosition = tabPositions[pagerState.currentPage]

    Box(
        with(TabRowDefaults) {
            // tabIndicatorOffset is a TabRowDefaults extension, hence the with block. It places
            // and sizes the bar to match the current tab's offset and width.
            Modifier
                .tabIndicatorOffset(currentTabPosition)
                .height(4.dp)
                .background(
                    appColors.primaryShadow2
                )
        }
    )
}
