/*
 * Draws a fixed-height, white, rounded row of equal-width tabs whose labels come from the string
 * resource ids in tabs, with the tab at selectedIndex filled. Each tap goes through a remembered
 * click handler that either reports the index through onSelectChanged or, for gated tabs, calls
 * showPremiumPage instead. The caller owns the selection; the row only reads selectedIndex and
 * never changes it.
 */
package de.landavel.safes.location.presentation.ui.location.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun LocationTabRow(
    modifier: Modifier = Modifier,
    tabs: List<Int>,
    selectedIndex: Int,
    onSelectChanged: (Int) -> Unit,
    canUseLocationHistory: Boolean,
    canUseGeofence: Boolean,
    showPremiumPage: () -> Unit,
    schoolLimited: Boolean
) {
    // AppColor supplies the palette for both the selected fill and the unselected label colour.
    AppColor { appColors: Colors ->
        Row(
            modifier = modifier
                .requiredHeight(48.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A selectedIndex outside the range of tabs leaves every tab unhighlighted.
            tabs.forEachIndexed { index, s ->
                val isSelected = selectedIndex == index
                // remember inside the loop keeps one interaction source per tab position across
                // recompositions; because indication is null below, taps show no ripple.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                // The keys rebuild the handler whenever a flag or callback changes, so a tap never
                // acts on outdated permission flags.
                val onClick = remember(
                    schoolLimited,
                    onSelectChanged,
                    index,
                    canUseLocationHistory,
                    showPremiumPage,
                    canUseGeofence
                ) {
                    {
                        // Tabs 1 (history) and 2 (geofence) need premium unless the account is school limited
                        if (schoolLimited) {
                            // School-limited accounts skip both premium checks.
                            onSelectChanged(index)
                        } else if (index == 1 && !canUseLocationHistory) {
                            // With schoolLimited false and canUseLocationHistory false, tapping
                            // index 1 opens the premium page and selectedIndex stays unchanged.
                            showPremiumPage()
                        } else if (index == 2 && !canUseGeofence) {
                            showPremiumPage()
                        } else {
                            onSelectChanged(index)
                        }
                    }
                }
                // weight(1f) splits the width left after the 8 dp padding equally, so three tabs
                // each get a third.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .drawBehind {
                            // The fill is painted in draw scope, so 5 dp is converted to pixels
                            // here.
                            drawRoundRect(
                                color = if (isSelected) appColors.primaryShadow1 else Color.Transparent,
                                cornerRadius = CornerRadius(5.dp.toPx())
                            )
                        }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // White text contrasts with the primaryShadow1 fill of the selected tab.
                    Text(
                        text = stringResource(id = s),
                        color = if (isSelected) Color.White else appColors.primaryShadow4,
                        style = Type.regular.subtitle1
                    )
                }
            }
        }
    }
}
