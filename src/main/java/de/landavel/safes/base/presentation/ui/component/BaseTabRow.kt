/*
 * Draws a rounded row of tabs whose labels come from string resource ids, and reports a tap by the
 * tab's index. Colors come from the Colors value that AppColor passes to its lambda. The selected
 * tab is shown by a tinted rounded background and inverted text color, not by the indicator.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Applied to every tab, selected or not, so tabs keep the same size when selection moves and the
 * highlight sits inset from the tab edges.
 */
private val SelectedTabPadding = 4.dp
private val DefaultCornerRadius = 10.dp

/**
 * selectedIndex must be a valid index into tabData, because the indicator reads
 * tabPositions[selectedIndex]; e.g. three tabs accept 0..2 only.
 */
@Composable
fun BaseTabRow(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    tabData: List<Int>,
    onClick: (Int) -> Unit,
) {
    AppColor { colors: Colors ->
        val shadow5 = colors.primaryShadow5
        // Serves as both the row background and the selected tab's text color, which contrasts
        // with the primaryShadow1 highlight behind it.
        val background = colors.background
        val mod = modifier.clip(RoundedCornerShape(DefaultCornerRadius))

        // The indicator is an empty Box with no content or background, so it draws nothing
        // visible.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = mod,
            backgroundColor = background,
            contentColor = shadow5,
            indicator = { tabPositions ->
                Box(
                    modifier = Modifier.tabIndicatorOffset(
                        currentTabPosition = tabPositions[selectedIndex]
                    )
                )
            },
            tabs = {
                tabData.forEachIndexed { index, tabText ->

                    // the selected tab gets a rounded highlight background
                    val borderEndModifier = if (selectedIndex == index) Modifier
                        .padding(SelectedTabPadding)
                        .clip(RoundedCornerShape(DefaultCornerRadius))
                        .background(colors.primaryShadow1)
                    else Modifier.padding(SelectedTabPadding)

                    // Keying remember on onClick and index reuses the same click lambda across
                    // recompositions until either changes.
                    Tab(
                        selected = selectedIndex == index,
                        onClick = remember(onClick, index) { { onClick(index) } },
                        modifier = borderEndModifier,
                        text = {
                            Text(
                                text = stringResource(tabText),
                                color = if (selectedIndex == index) colors.background.copy(alpha = LocalContentAlpha.current)
                                    else colors.primaryShadow5.copy(alpha = LocalContentAlpha.current),
                                style = Type.medium.button
                            )
                        }
                    )
                }
            }
        )
    }
}
