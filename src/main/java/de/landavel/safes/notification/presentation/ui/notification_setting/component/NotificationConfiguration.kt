/*
 * Renders a rounded card with a title row and an arrow icon that shows or hides a list of
 * notification type rows. Whether the list is open is kept locally, starts from the caller's
 * expanded flag and resets whenever that flag changes. The arrow's rotation animates to match.
 * Each row is a NotificationConfigurationItem whose check change is reported upward with that
 * item's type, and every row gets the same loading flag.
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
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
import de.landavel.safes.notification.domain.model.ChildNotificationTypeConfig
import de.landavel.safes.notification.domain.model.NotificationType

/**
 * The modifier applies only to the outer card Column. updateConfigurationTypeStateLoading is
 * passed unchanged to every row.
 */
@Composable
fun NotificationConfiguration(
    modifier: Modifier = Modifier,
    configurations: List<ChildNotificationTypeConfig>?,
    expanded: Boolean,
    onItemCheckChanged: (type: NotificationType, isChecked: Boolean) -> Unit,
    updateConfigurationTypeStateLoading: Boolean,
) {
    // Keying remember on expanded keeps user toggles across recompositions but replaces them when
    // the parent's value changes; for example, a user opens a card passed false, and a later
    // switch to true from the parent resets the state to true.
    var isExpanded by remember(expanded) { mutableStateOf(expanded) }

    // The arrow sits at 0 degrees when expanded and 180 when collapsed, animating over 300 ms.
    // Used as rotationX, this flips the up-arrow drawable so it points down.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        animationSpec = tween(300)
    )

    // Padding before background leaves a 16 dp gap above the card, while padding after background
    // insets the content inside the rounded shape.
    AppColor { appColor ->
        Column(
            modifier = modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(appColor.background, shape= RoundedCornerShape(24.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The weight(1f) lets the title fill the remaining width, which pushes the arrow
                // icon to the end of the row.
                Text(
                    text = stringResource(R.string.configuration_type),
                    modifier = Modifier.weight(1f),
                    color = appColor.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.bold.h6,
                )

                // With indication set to null, tapping the arrow shows no ripple. Remembering the
                // source keeps the same instance across recompositions.
                val interactionSource = remember { MutableInteractionSource() }
                BaseIcon(
                    modifier = Modifier
                        .graphicsLayer { rotationX = rotation }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = { isExpanded = !isExpanded }
                        ),
                    iconId = R.drawable.ic_notification_arrow_up
                )
            }
            // The content fades in on expand but disappears at once on collapse, because the exit
            // transition is None.
            AnimatedVisibility(visible = isExpanded, enter = fadeIn(), exit = ExitTransition.None) {
                // When configurations is null or empty, only the divider shows. The second
                // argument is true only for the final index, so with three items only index 2
                // receives true.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    content = {
                        Divider(
                            modifier = Modifier
                                .padding(top = 16.dp)
                                .fillMaxWidth(),
                            color = appColor.primaryShadow6,
                            thickness = 1.dp,
                            startIndent = 0.dp
                        )

                        configurations?.forEachIndexed { index, item ->
                            NotificationConfigurationItem(
                                subItem = item,
                                index == (configurations.size - 1),
                                onChanged = { onItemCheckChanged.invoke(item.type, it) },
                                updateConfigurationTypeStateLoading = updateConfigurationTypeStateLoading
                            )
                        }
                    },
                )
            }
        }
    }
}
