/*
 * Draws a tab row whose labels come from the string resource ids in tabData. The tab at
 * selectedIndex gets a rounded, filled background, and its text takes the background color.
 * Tapping a tab passes that tab's position to onClick. Colors come from the palette that AppColor
 * hands to its lambda. Selection state lives with the caller, which must feed the new index back
 * in.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied to every tab, selected or not, so each tab's content sits 4 dp inside its slot.
 */
private val SelectedTabPadding = 4.dp
private val DefaultCornerRadius = 10.dp

/**
 * selectedIndex must be a valid index into tabData, since the indicator reads tabPositions at that
 * index; the indicator itself is an empty Box, so the visible highlight comes from the tab
 * background.
 */
@Composable
internal fun CustomTabRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabData: List<Int>,
    onClick: (Int) -> Unit,
) {
    AppColor { color ->
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier.clip(RoundedCornerShape(DefaultCornerRadius)),
            backgroundColor = color.background,
            contentColor = color.primaryShadow5,
            indicator = { tabPositions ->
                Box(TabRowDefaults.run { Modifier.tabIndicatorOffset(tabPositions[selectedIndex]) })
            },
            tabs = {
                tabData.forEachIndexed { index, stringResourceId ->
                    val tabModifier = if (selectedIndex == index) {
                        // Padding comes before clip and background, so the rounded highlight is
                        // drawn 4 dp inside the tab's bounds rather than filling it.
                        Modifier
                            .padding(SelectedTabPadding)
                            .clip(RoundedCornerShape(DefaultCornerRadius))
                            .background(color.primaryShadow1)
                    } else {
                        // The same padding keeps unselected tabs the same size as the selected
                        // one.
                        Modifier.padding(SelectedTabPadding)
                    }
                    // Text on the selected tab switches to color.background so it reads against
                    // primaryShadow1, while keeping the current content alpha.
                    Tab(
                        selected = selectedIndex == index,
                        onClick = { onClick(index) },
                        modifier = tabModifier,
                        text = {
                            val contentColor = if (selectedIndex == index) color.background else color.primaryShadow5
                            Text(
                                text = stringResource(id = stringResourceId),
                                color = contentColor.copy(alpha = LocalContentAlpha.current),
                                style = Type.medium.caption,
                            )
                        },
                    )
                }
            },
        )
    }
}
