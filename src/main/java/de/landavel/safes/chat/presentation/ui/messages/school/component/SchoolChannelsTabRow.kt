/*
 * Draws a rounded row of school channel tabs from a list of string resource ids and highlights the
 * selected tab with an inset rounded background instead of a visible indicator. The caller owns
 * the selection: it passes selectedIndex and gets tapped indices back through onClick, so the
 * highlight only moves when the caller recomposes with a new index. Tab 0 shows its label plus a
 * gradient premium label, tab 1 shows only its label, and any later tab gets no text.
 */
package de.landavel.safes.chat.presentation.ui.messages.school.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * Every tab gets this padding, selected or not, so tab sizes stay the same when the selection
 * changes and only the background differs.
 */
private val SelectedTabPadding = 4.dp
/**
 * Used for both the outer row clip and the selected tab's highlight, so the highlight's corners
 * match the row's corners.
 */
private val DefaultCornerRadius = 10.dp

/**
 * selectedIndex must be a valid index into tabData, because the indicator looks up
 * tabPositions[selectedIndex].
 */
@Composable
fun SchoolChannelsTabRow(
    modifier: Modifier = Modifier,
    tabData: List<Int>,
    selectedIndex: Int,
    onClick: ((index: Int) -> Unit)
) {
    // The lambda's colors palette supplies the row's colors and both text colors below.
    AppColor { colors ->
        TabRow(selectedTabIndex = selectedIndex,
            modifier = modifier
                .clip(RoundedCornerShape(DefaultCornerRadius)),
            backgroundColor = colors.background,
            contentColor = colors.primaryShadow5,
            indicator = { tabPositions -> Box(Modifier.tabIndicatorOffset(tabPositions[selectedIndex])) },
            tabs = {
                tabData.forEachIndexed { index, textId ->
                    val tabModifier = if (selectedIndex == index) {
                        // Padding comes before clip and background, so the highlight is drawn 4 dp
                        // inside the tab's cell with rounded corners rather than filling the whole
                        // cell.
                        Modifier.padding(SelectedTabPadding)
                            .clip(RoundedCornerShape(DefaultCornerRadius))
                            .background(colors.primaryShadow1)
                    } else {
                        // Same padding without a background, so switching tabs moves only the
                        // highlight.
                        Modifier.padding(SelectedTabPadding)
                    }
                    // The tab reports its position in tabData through onClick, not its string
                    // resource id.
                    Tab(
                        selected = selectedIndex == index,
                        onClick = {
                            onClick(index)
                        },
                        modifier = tabModifier,
                        text = {
                            // The first tab carries an additional premium badge
                            if (index == 0) {
                                // wrapContentSize keeps the label and the premium badge together
                                // at their natural width inside the tab.
                                Row(
                                    modifier = Modifier.wrapContentSize(),
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = stringResource(textId),
                                        color = when (selectedIndex == index) {
                                            // A selected label uses the background color so that
                                            // it contrasts with the primaryShadow1 highlight. Its
                                            // alpha comes from LocalContentAlpha.
                                            true -> colors.background.copy(LocalContentAlpha.current)

                                            false -> colors.primaryShadow5.copy(LocalContentAlpha.current)
                                        },
                                        style = Type.medium.button,
                                    )

                                    // The badge is colored by a horizontal gradient brush rather
                                    // than a solid color, so it looks the same whether or not the
                                    // tab is selected.
                                    Text(
                                        text = stringResource(R.string.premium),
                                        modifier = Modifier
                                            .padding(start = 12.dp),
                                        style = Type.bold.overline.copy(
                                            brush = Brush.horizontalGradient(
                                                colors = SafesColors.gradientBrushColors
                                            )
                                        )
                                    )
                                }
                            } else if (index == 1) {
                                // Same selection color rule as tab 0 but without the badge.
                                // Indices from 2 upward match no branch and show an empty tab.
                                Text(
                                    text = stringResource(textId),
                                    color = when (selectedIndex == index) {
                                        true -> colors.background.copy(LocalContentAlpha.current)

                                        false -> colors.primaryShadow5.copy(LocalContentAlpha.current)
                                    },
                                    style = Type.medium.button,
                                )

                            }
                        }
                    )
                }
            })
    }
}
