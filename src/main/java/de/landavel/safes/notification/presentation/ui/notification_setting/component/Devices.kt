/*
 * Renders a rounded card with a title row, a description and a collapsible list of per-child
 * notification settings. Expansion is local state seeded from the expanded parameter. Tapping the
 * arrow toggles that state, which drives both the arrow's rotation and whether the list is shown.
 * When expanded, a null config list shows only a divider, an empty one shows a centered
 * placeholder, and otherwise each config becomes a DeviceItem that reports check changes together
 * with its childId.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.ChildNotificationConfig

/**
 * Apart from the expansion toggle, this function holds no state. The caller owns the config list
 * and the loading flag, and must apply check changes itself, since items only report them through
 * onItemCheckChanged.
 */
@Composable
fun Devices(
    modifier: Modifier = Modifier,
    devicesConfigs: List<ChildNotificationConfig>?,
    expanded: Boolean,
    onItemCheckChanged: (String, Boolean) -> Unit,
    updateDeviceStateLoading: Boolean,
) {
    // Keying remember on expanded discards the user's toggle whenever the caller passes a
    // different value. For example, the caller passes true, the user collapses, then the caller
    // passes false and the card stays collapsed. If the caller later passes true again, the card
    // reopens. Recompositions with the same value keep the user's toggle.
    var isExpanded by remember(expanded) { mutableStateOf(expanded) }
    // Expanded maps to 0° and collapsed to 180°, animated over 300 ms. Because it is applied as
    // rotationX, the up arrow flips vertically to point down when the list is collapsed.
    val degree by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        animationSpec = tween(300),
    )
    AppColor { colors ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(colors.background, RoundedCornerShape(24.dp))
                .padding(16.dp)
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(id = R.string.configuraion_devices_title),
                    style = Type.bold.h6,
                    color = colors.onBackground,
                    textAlign = TextAlign.Start,
                )
                // Remembered so the same interaction source survives recomposition; combined with
                // indication = null, tapping the arrow shows no ripple.
                val interactionSource = remember {
                    MutableInteractionSource()
                }
                BaseIcon(
                    modifier = Modifier
                        .graphicsLayer { rotationX = degree }
                        .clickable(
                            indication = null,
                            interactionSource = interactionSource,
                            onClick = {
                                isExpanded = isExpanded.not()
                            }
                        ),
                    iconId = R.drawable.ic_notification_arrow_up
                )
            }
            Text(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.configuraion_devices_desc),
                style = Type.semiBold.body2,
                color = colors.primaryShadow3,
                textAlign = TextAlign.Start,
            )
            // The list fades in on expand but has no exit transition, so collapsing removes it at
            // once while the arrow is still rotating.
            AnimatedVisibility(
                visible = isExpanded,
                enter = fadeIn(),
                exit = ExitTransition.None
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Divider(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        color = colors.primaryShadow6,
                        thickness = 1.dp
                    )
                    // Null and empty are handled differently. Null renders nothing after the
                    // divider, while an empty list shows the no_child message centered in a 100 dp
                    // box.
                    devicesConfigs?.let { configs ->
                        if (configs.isEmpty()) Box(
                            modifier = Modifier
                                .height(100.dp)
                                .fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(id = R.string.no_child),
                                style = Type.semiBold.body1,
                                color = colors.primaryShadow2,
                                textAlign = TextAlign.Center
                            )
                        } else {
                            // isLastItem is true only for the final index; with three configs,
                            // only index 2 gets it. Each lambda captures its own config, so the
                            // callback carries that item's childId. Every item receives the same
                            // loading flag.
                            configs.forEachIndexed { index, config ->
                                DeviceItem(
                                    item = config,
                                    isLastItem = (index == configs.size - 1),
                                    isLoading = updateDeviceStateLoading,
                                    onItemCheckChanged = { onItemCheckChanged(config.childId, it) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
