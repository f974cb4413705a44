/*
 * Renders one row of a smart app list, choosing a single-app row or a collection row by the
 * runtime type of the SmartApp it receives. SmartAppItem picks the row's corner shape from its
 * list position, draws a white background and a divider, and hands the item to
 * SingleApplicationItem or CollectionApplicationItem. Those rows hold no state beyond a remembered
 * icon id: every tap only calls back with the item it was given, so the caller must update the
 * data and recompose. Select mode swaps the single row's three rule icons for a rule marker and a
 * radio button, and hides collection rows. MultiIcon draws up to three overlapping app icons for a
 * collection.
 */
package de.landavel.safes.smart_app.presentation.smart_app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseRadioButton
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.base.util.TimeUtil
import de.landavel.safes.smart_app.R
import de.landavel.safes.smart_app.domain.model.SmartApp
import de.landavel.safes.smart_app.domain.model.SmartAppCollection
import de.landavel.safes.smart_app.domain.model.SmartAppRuleType
import de.landavel.safes.smart_app.domain.model.SmartAppSingle

/**
 * Renders one list entry with the rounded background for its position, then delegates to the row
 * for its type. Callbacks are passed straight through to the child rows, so this function never
 * changes the item itself.
 */
@Composable
internal fun SmartAppItem(
    modifier: Modifier,
    smartApp: SmartApp,
    isLast: Boolean,
    isFirst: Boolean,
    onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
    onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
    onDurationClick: (SmartAppSingle) -> Unit,
    onCollectionDurationClick: (SmartAppCollection) -> Unit,
    onCollectionDeleteClick: (SmartAppCollection) -> Unit,
    onSelectClick: (SmartAppSingle) -> Unit,
    canCollectionShow: Boolean,
    isSelectMode: Boolean,
) {
    // isLast is tested before isFirst, so a list with one row (both flags true) rounds only its
    // bottom corners.
    val shape = if (isLast) {
        RoundedCornerShape(
            bottomStart = 10.dp,
            bottomEnd = 10.dp
        )
    } else if (isFirst) {
        RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        )
    } else {
        RectangleShape
    }
    // AppColor supplies the colors palette that every child row uses for tints and dividers.
    AppColor { colors ->
        Column(
            modifier = modifier
                .background(
                    color = Color.White,
                    shape = shape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A SmartApp that is neither subtype, or one filtered out below, still emits this
            // Column with its modifier and background but no content.
            if (smartApp is SmartAppSingle) {
                // Outside select mode, singles flagged isCollection are skipped. In select mode
                // they are shown, but their click targets are disabled further down.
                if (isSelectMode || smartApp.isCollection.not()) {
                    SingleApplicationItem(
                        single = smartApp,
                        colors = colors,
                        onAlwaysAllowedClick = onAlwaysAllowedClick,
                        onAlwaysBlockedClick = onAlwaysBlockedClick,
                        onDurationClick = onDurationClick,
                        onSelectClick = onSelectClick,
                        isSelectMode = isSelectMode
                    )
                    // The divider is left off the last row, which carries the rounded bottom
                    // corners.
                    if (isLast.not()) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = colors.primaryShadow6
                        )
                    }
                }
            } else if (smartApp is SmartAppCollection) {
                // This is the inverse of the single-row rule: collection rows appear only outside
                // select mode, and only when the caller allows it with canCollectionShow.
                if (canCollectionShow && isSelectMode.not()) {
                    CollectionApplicationItem(
                        collection = smartApp,
                        colors = colors,
                        onCollectionDurationClick = onCollectionDurationClick,
                        onCollectionDeleteClick = onCollectionDeleteClick
                    )
                    if (isLast.not()) {
                        Divider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = colors.primaryShadow6
                        )
                    }
                }
            }
        }
    }
}

/**
 * Row for one app. In normal mode it shows the app's icon, its name, an optional duration subtitle
 * and three rule toggles. In select mode it shows a rule marker, the icon, the name and a radio
 * button.
 */
@Composable
private fun SingleApplicationItem(
    single: SmartAppSingle,
    colors: Colors,
    onAlwaysAllowedClick: (SmartAppSingle) -> Unit,
    onAlwaysBlockedClick: (SmartAppSingle) -> Unit,
    onDurationClick: (SmartAppSingle) -> Unit,
    onSelectClick: (SmartAppSingle) -> Unit,
    isSelectMode: Boolean,
) {
    // Rule icon shown in select mode; 0 means no rule, so only a spacer is drawn
    val selectModeIcon = remember(single) {
        // Keyed on single, so the icon id is recomputed only when a single that is not equal to
        // the previous one arrives. The when covers all four rule types.
        mutableStateOf(
            when (single.ruleType) {
                SmartAppRuleType.AlwaysAllowed -> R.drawable.ic_smart_app_always_allowed_filled
                SmartAppRuleType.AlwaysBlocked -> R.drawable.ic_smart_app_always_blocked_filled
                SmartAppRuleType.HasRule -> R.drawable.ic_smart_app_duration_filled
                SmartAppRuleType.NoRule -> 0
            }
        )
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading rule marker exists only in select mode, so the app icon moves right by 30dp
        // (16dp padding plus 14dp) when select mode turns on.
        if (isSelectMode) {
            val selectModeIconModifier = Modifier
                .padding(start = 16.dp)
                .requiredSize(14.dp)
            // The Spacer has the same padding and size as the icon, so avatars stay aligned
            // whether or not a rule exists.
            if (selectModeIcon.value != 0) {
                BaseIcon(
                    modifier = selectModeIconModifier,
                    iconId = selectModeIcon.value
                )
            } else {
                Spacer(
                    modifier = selectModeIconModifier
                )
            }
        }
        // Icon taps select the app only in select mode, and only for singles that are not part of
        // a collection. There is no ripple. A null icon URL is passed on as an empty string.
        BaseAsyncImage(
            modifier = Modifier
                .padding(start = 16.dp)
                .requiredSize(36.dp)
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isSelectMode && single.isCollection.not(),
                    onClick = {
                        onSelectClick(single)
                    }
                ),
            url = single.application.icon.orEmpty()
        )
        // weight(1f) gives the name column all remaining width, so the trailing controls keep
        // their size and long names are ellipsized. The column is clickable under the same
        // condition and with the same callback as the icon.
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = isSelectMode && single.isCollection.not(),
                    onClick = {
                        onSelectClick(single)
                    }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In select mode, members of a collection are greyed out to match their disabled click
            // targets and radio button.
            Text(
                text = single.application.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Type.semiBold.body2,
                color = if (isSelectMode && single.isCollection) colors.primaryShadow4 else colors.onBackground
            )
            // A subtitle appears only outside select mode, and only when the app has a duration
            // rule.
            if (isSelectMode.not() && single.ruleType == SmartAppRuleType.HasRule) {
                // Customized days get a generic label. Otherwise only the first day's duration is
                // formatted into the every-day text. With an empty days list, an empty string is
                // inserted into that text instead.
                val text = if (single.isCustomized) {
                    stringResource(R.string.custom_days)
                } else {
                    stringResource(
                        R.string.x_every_day,
                        single.days.firstOrNull()?.let { TimeUtil.formatTime(it.duration) } ?: ""
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Type.medium.caption,
                    color = colors.primaryShadow4
                )
            }
        }
        // The radio button reflects single.selected and only reports the tap. selected stays
        // unchanged here until the caller supplies an updated single.
        if (isSelectMode) {
            BaseRadioButton(
                modifier = Modifier
                    .padding(end = 32.dp),
                checked = single.selected,
                onCheckChanged = {
                    onSelectClick(single)
                },
                enabled = single.isCollection.not(),
            )
        } else {
            // The three toggles come in a fixed order: allowed, duration, blocked. The one
            // matching ruleType is drawn filled with primaryShadow3, and the others are outlined
            // with primaryShadow4. A tap always calls back, even on the already active rule, so
            // the caller decides what a repeated tap means.
            BaseIcon(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .requiredSize(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = {
                            onAlwaysAllowedClick(single)
                        }
                    ),
                iconId = if (single.ruleType == SmartAppRuleType.AlwaysAllowed) {
                    R.drawable.ic_smart_app_always_allowed_filled
                } else {
                    R.drawable.ic_smart_app_always_allowed
                },
                tint = if (single.ruleType == SmartAppRuleType.AlwaysAllowed) colors.primaryShadow3 else colors.primaryShadow4
            )
            // Duration toggle. It is filled for HasRule, and tapping it hands the single to
            // onDurationClick, whatever the current rule is.
            BaseIcon(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .requiredSize(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = {
                            onDurationClick(single)
                        }
                    ),
                iconId = if (single.ruleType == SmartAppRuleType.HasRule) {
                    R.drawable.ic_smart_app_duration_filled
                } else {
                    R.drawable.ic_smart_app_duration
                },
                tint = if (single.ruleType == SmartAppRuleType.HasRule) colors.primaryShadow3 else colors.primaryShadow4
            )
            // Blocked toggle. It is filled only for AlwaysBlocked and reports through
            // onAlwaysBlockedClick.
            BaseIcon(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .requiredSize(20.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = {
                            onAlwaysBlockedClick(single)
                        }
                    ),
                iconId = if (single.ruleType == SmartAppRuleType.AlwaysBlocked) {
                    R.drawable.ic_smart_app_always_blocked_filled
                } else {
                    R.drawable.ic_smart_app_always_blocked
                },
                tint = if (single.ruleType == SmartAppRuleType.AlwaysBlocked) colors.primaryShadow3 else colors.primaryShadow4
            )
        }
    }
}

/**
 * Row for a group of apps sharing one rule. It shows stacked icons, the app count, an optional
 * duration subtitle, and only duration and delete actions; it has no allowed or blocked toggles.
 */
@Composable
private fun CollectionApplicationItem(
    collection: SmartAppCollection,
    colors: Colors,
    onCollectionDurationClick: (SmartAppCollection) -> Unit,
    onCollectionDeleteClick: (SmartAppCollection) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each application's icon becomes a URL string, with null mapped to an empty string, so
        // MultiIcon receives exactly one entry per application.
        MultiIcon(list = collection.applications.map { it.icon.orEmpty() })
        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is the number of applications formatted into a string resource. For
            // example, a collection of 5 apps formats x_applications with 5.
            Text(
                text = stringResource(
                    R.string.x_applications,
                    collection.applications.size
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = Type.semiBold.body2,
                color = colors.onBackground
            )
            // This uses the same subtitle rule as singles but needs no select-mode check, since
            // SmartAppItem never shows collections in select mode.
            if (collection.ruleType == SmartAppRuleType.HasRule) {
                val text = if (collection.isCustomized) {
                    stringResource(R.string.custom_days)
                } else {
                    stringResource(
                        R.string.x_every_day,
                        collection.days.firstOrNull()?.let { TimeUtil.formatTime(it.duration) } ?: ""
                    )
                }
                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Type.medium.caption,
                    color = colors.primaryShadow4
                )
            }
        }
        // The duration icon is filled when the collection has a duration rule. Tapping it always
        // passes the whole collection to onCollectionDurationClick.
        BaseIcon(
            modifier = Modifier
                .padding(end = 24.dp)
                .requiredSize(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        onCollectionDurationClick(collection)
                    }
                ),
            iconId = if (collection.ruleType == SmartAppRuleType.HasRule) {
                R.drawable.ic_smart_app_duration_filled
            } else {
                R.drawable.ic_smart_app_duration
            },
            tint = if (collection.ruleType == SmartAppRuleType.HasRule) colors.primaryShadow3 else colors.primaryShadow4
        )
        // The delete icon has a constant shape and tint. It only reports the collection; removing
        // it is left to the callback's owner.
        BaseIcon(
            modifier = Modifier
                .padding(end = 24.dp)
                .requiredSize(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = {
                        onCollectionDeleteClick(collection)
                    }
                ),
            iconId = R.drawable.ic_smart_app_delete,
            tint = colors.primaryShadow4
        )
    }
}

/**
 * Stacks up to three circular icons inside a fixed 54 by 36dp box. With 36dp icons, that leaves
 * 18dp of horizontal slack to spread the overlap across.
 */
@Composable
private fun MultiIcon(list: List<String>) {
    val smallIconSize = 36.dp
    // The fixed size keeps collection rows the same width whatever the app count. Start, center
    // and end alignment place the icons at x offsets of 0, 9 and 18dp.
    Box(
        modifier = Modifier
            .padding(
                start = 16.dp,
                end = 8.dp
            )
            .requiredSize(
                width = 54.dp,
                height = smallIconSize
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // At most three overlapping icons: first at start, middle one centered only when there are three, last at end
        val overTrippleIcon = list.size >= 3
        // The upper bound caps the loop at three icons. Size 5 gives 0..2, size 2 gives 0..1, size
        // 1 gives 0..0, and size 0 gives the empty range 0..-1, so nothing is drawn.
        for (i in 0..(if (overTrippleIcon) 2 else list.size - 1)) {
            // With two icons, index 1 falls to CenterEnd rather than Center. A pair therefore sits
            // at 0 and 18dp, while three icons sit at 0, 9 and 18dp.
            val alignment = when {
                i == 0 -> Alignment.CenterStart
                (i == 1 && overTrippleIcon) -> Alignment.Center
                else -> Alignment.CenterEnd
            }
            // Box draws later children above earlier ones, so each icon overlaps the one before
            // it.
            BaseAsyncImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .align(alignment)
                    .requiredSize(smallIconSize),
                url = list[i]
            )
        }

    }
}
