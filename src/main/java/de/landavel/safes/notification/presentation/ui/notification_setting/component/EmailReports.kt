/*
 * Renders a collapsible card that lists email report settings under a title row with an arrow
 * toggle. Local expansion state starts from the caller's flag and drives both the arrow's animated
 * rotation and whether the list is shown. Each config becomes an EmailReport row that shares the
 * same access object, loading flag and payment callback. A row's check change reaches the caller
 * paired with the config it came from.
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

import de.landavel.safes.access.domain.model.NotificationEmailReportAccess
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.EmailReportConfig

/**
 * The one loading flag is passed to every row, so rows cannot show loading separately. A check
 * change is reported upward and never stored here.
 */
@Composable
fun EmailReports(
    modifier: Modifier = Modifier,
    emailReportConfigs: List<EmailReportConfig>?,
    expanded: Boolean,
    onItemCheckChanged: (EmailReportConfig, Boolean) -> Unit,
    updateEmailReportStateLoading: Boolean,
    notificationEmailReportAccess: NotificationEmailReportAccess,
    showPaymentScreen: () -> Unit
) {
    // Keying remember on expanded keeps the user's toggles across recompositions. When the parent
    // passes a different value, the state is re-created with that value and any local toggle is
    // discarded.
    var isExpanded by remember(expanded) { mutableStateOf(expanded) }
    // Expanded maps to 0 degrees and collapsed to 180, so a toggle turns the arrow halfway over
    // 300 ms.
    val rotation by animateFloatAsState(
        targetValue = if (isExpanded) 0f else 180f,
        animationSpec = tween(durationMillis = 300)
    )
    AppColor { appColors ->
        Column(
            modifier = modifier
                .padding(top = 16.dp)
                .fillMaxWidth()
                .background(
                    color = appColors.background,
                    shape = RoundedCornerShape(24.dp)
                )
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The weight of 1 lets the title take all the free width, which pushes the arrow
                // to the end of the row.
                Text(
                    text = stringResource(id = R.string.email_report),
                    modifier = Modifier.weight(1F),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Start,
                    style = Type.bold.h6
                )
                // Passing this remembered source with indication set to null keeps the arrow
                // clickable without any ripple or press effect.
                val interactionSource = remember { MutableInteractionSource() }
                BaseIcon(
                    modifier = Modifier
                        .graphicsLayer {
                            // Rotating 180 degrees about the X axis flips the icon vertically, so
                            // the up arrow appears to point down while collapsed.
                            rotationX = rotation
                        }
                        .clickable(interactionSource = interactionSource, indication = null) {
                            isExpanded = !isExpanded
                        },
                    iconId = R.drawable.ic_notification_arrow_up
                )
            }
            // Expanding fades the content in, but collapsing removes it at once because the exit
            // transition is None.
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
                        color = appColors.primaryShadow6,
                        thickness = 1.dp
                    )
                    // A null or empty list leaves only the divider. Only the final index counts as
                    // the last item: with three configs, only index 2 gets isLastItem true.
                    emailReportConfigs?.forEachIndexed { index, emailReportConfig ->
                        EmailReport(
                            item = emailReportConfig,
                            access = notificationEmailReportAccess,
                            isLastItem = index == emailReportConfigs.size - 1,
                            onItemCheckChanged = { isChecked ->
                                onItemCheckChanged(emailReportConfig, isChecked)
                            },
                            requirePayment = showPaymentScreen,
                            isLoading = updateEmailReportStateLoading
                        )
                    }
                }
            }
        }
    }
}
