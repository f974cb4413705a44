/*
 * Draws a bottom navigation bar with a notched background and a round action button floating above
 * the notch. SafesBottomNavigation finds the child flagged as default and turns the items into
 * BottomNavigationItem entries, marking the one at state.selected. It passes these, together with
 * colours, avatar data and the overlay flag, to SafesBottomNavigationImpl. The impl stacks a
 * Surface clipped by BottomNavShape, which holds the item Row, under a 60dp clickable circle. That
 * circle shows the child avatar, an add icon or a close icon, depending on the overlay and device
 * state.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.child.R
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavShape
import de.landavel.safes.child.presentation.foundation.bottom_nav.BottomNavigationState
import de.landavel.safes.child.presentation.foundation.bottom_nav.SafesBottomNavigationItem

/**
 * Fixed height of the bar Surface; the notch and button positions are laid out against it.
 */
val DefaultBottomNavHeight = 75.dp
/**
 * Depth of the notch cut into the bar shape, also used to lift the action button so it sits in the
 * notch.
 */
val DefaultBottomNavNotchHeight = 34.dp
/**
 * Extra lift added to the notch height, so the button centre moves up by 34 + 8 = 42dp from the
 * middle of the outer Box.
 */
private val ButtonButtonPadding = 8.dp
/**
 * Width of the curved cut-out passed to BottomNavShape.
 */
private val BottomNavCurveSize = 120.dp

@Composable
fun SafesBottomNavigation(
    modifier: Modifier = Modifier,
    items: List<SafesBottomNavigationItem>,
    state: BottomNavigationState,
    overlayState: SafesBottomNavigationOverlayState,
    children: List<ChildAndDevice>,
    onActionButtonClick: () -> Unit,
    onSelectionChanged: (index: Int) -> Unit,
    hasNotification: Boolean,
) {

    // Keyed on children, so the search reruns only when the list changes; find returns the first
    // child with default set. If no child is default this is null, which gives no avatar, no
    // student badge and hasDevice false, so the button shows the add icon.
    val device = remember(children) {
        children.find { it.child.default }
    }

    // The offset lambda reads state.offset when the bar is placed, so sliding the bar vertically
    // follows that value.
    AppColor { color ->
        SafesBottomNavigationImpl(
            modifier = modifier.offset { IntOffset(0, state.offset.value.roundToPx()) },
            backgroundColor = color.background,
            contentColor = color.primaryShadow1,
            isOverlayClose = overlayState.isClose(),
            onActionButtonClick = onActionButtonClick,
            appColor = color,
            selectedChildAvatar = device?.child?.avatar,
            selectedChildIsStudent = device?.child?.student ?: false,
            hasDevice = device?.device != null, content = {
                items.forEachIndexed { index, item ->
                    val selected = state.selected == index

                    // onClick only reports the index; the highlight changes only once the caller
                    // updates state.selected.
                    BottomNavigationItem(selected = selected,
                        onClick = {
                            onSelectionChanged(index)
                        },
                        icon = {
                            Box(modifier = Modifier.wrapContentSize()) {
                                BaseIcon(
                                    modifier = Modifier.padding(bottom = 4.dp),
                                    iconId = if (selected) {
                                        item.iconSelected
                                    } else {
                                        item.iconUnselected
                                    },
                                    tint = color.primaryShadow1
                                )

                                // The notification dot is tied to position 2, the third item; with
                                // fewer items, or hasNotification false, no dot is drawn.
                                if (hasNotification && index == 2) {
                                    // An 8dp circle in the error colour, pinned to the icon's
                                    // top-end corner and pulled 2dp inward.
                                    Canvas(
                                        modifier = Modifier
                                            .size(8.dp)
                                            .align(Alignment.TopEnd)
                                            .offset(x = (-2).dp, y = 0.dp)
                                    ) {
                                        drawCircle(
                                            color = color.error,
                                        )
                                    }
                                }
                            }
                        },
                        modifier = Modifier
                            .offset(x = when (index) {
                                // Index 1 moves 18dp left and index 2 moves 18dp right, widening
                                // the gap in the middle of the SpaceBetween row where the action
                                // button sits.
                                1 -> -18.dp
                                2 -> 18.dp
                                else -> 0.dp
                            }, y = 0.dp),
                        label = {
                            Text(
                                text = stringResource(item.title),
                                color = color.primaryShadow1,
                                overflow = TextOverflow.Visible,
                                maxLines = 1,
                                style = Type.semiBold.caption
                            )
                        },
                        alwaysShowLabel = false,
                        selectedContentColor = Color.Unspecified,
                        unselectedContentColor = Color.Unspecified,
                    )
                }
            })
    }
}

/**
 * Separates the layout and drawing from the data mapping above; content is the RowScope block of
 * items emitted by SafesBottomNavigation.
 */
@Composable
private fun SafesBottomNavigationImpl(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    isOverlayClose: Boolean,
    onActionButtonClick: () -> Unit,
    appColor: Colors,
    selectedChildAvatar: String?,
    selectedChildIsStudent: Boolean,
    hasDevice: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // The Box layers its children, so the button declared after the Surface is drawn on top of it.
    Box(modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()) {

        // drawBehind paints a vertical gradient from primaryShadow1 at the bottom edge to
        // transparent at the top, behind the Surface fill. The shape also clips the Surface to the
        // notched outline, and the elevation shadow follows that outline.
        Surface(
            modifier = Modifier
                .height(DefaultBottomNavHeight)
                .drawBehind {
                    drawRect(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                appColor.primaryShadow1, Color.Transparent
                            ), start = Offset(size.width / 2, size.height), end = Offset(size.width / 2, 0f)
                        )
                    )
                },
            shape = BottomNavShape(
                curveSize = BottomNavCurveSize, notchHeight = DefaultBottomNavNotchHeight
            ),
            color = backgroundColor,
            contentColor = contentColor,
            elevation = 8.dp,
        ) {
            // The items share the width evenly via SpaceBetween, are top-aligned, and sit 10dp
            // above the bottom edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
                content = content
            )
        }

        // Remembered so the ripple's press state survives recomposition.
        val interactionSource = remember { MutableInteractionSource() }

        // Centred on the bar and moved up by notch height plus padding. requiredSize keeps the
        // button at 60dp whatever the parent's constraints, and the 30dp unbounded ripple matches
        // its circle.
        Box(contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.Center)
                .offset(x = 0.dp, y = -(DefaultBottomNavNotchHeight + ButtonButtonPadding))
                .requiredSize(60.dp)
                .clickable(interactionSource = interactionSource,
                    indication = ripple(
                        bounded = false, radius = 30.dp, color = Color.Unspecified
                    ),
                    onClick = onActionButtonClick)) {

            // Shared base for the add and close icons: a circle filled with primaryShadow1. Each
            // caller appends its own padding (13dp or 17dp), which sets how far the icon sits
            // inside the circle.
            val colorFilter = Modifier
                .matchParentSize()
                .clip(CircleShape)
                .background(appColor.primaryShadow1)

            // When isOverlayClose is false, the close icon replaces both the avatar and add
            // states.
            if (isOverlayClose) {

                // The avatar appears only when the default child has a device; otherwise the add
                // icon is shown.
                if (hasDevice) {
                    Box(modifier = Modifier.matchParentSize()) {

                        // A missing avatar becomes an empty url via orEmpty. The same child avatar
                        // drawable serves as both the loading placeholder and the error image.
                        BaseAsyncImage(
                            modifier = Modifier
                                .matchParentSize()
                                .clip(CircleShape)
                                .border(1.dp, Color.Gray, CircleShape)
                                .background(appColor.primaryShadow7),
                            url = selectedChildAvatar.orEmpty(),
                            errorId = R.drawable.ic_child_avatar,
                            placeHolderId = R.drawable.ic_child_avatar,
                        )

                        // The student badge is a 22dp circle anchored top-end and pushed 9dp right
                        // and 6dp down, so it overlaps the avatar edge. With 5dp padding, its icon
                        // fills about 12dp.
                        if (selectedChildIsStudent) {
                            BaseIcon(
                                modifier = Modifier.requiredSize(22.dp)
                                    .align(Alignment.TopEnd)
                                    .offset(x = 9.dp, y = 6.dp)
                                    .clip(CircleShape)
                                    .background(appColor.primaryShadow1)
                                    .border(1.dp, Color.White, CircleShape)
                                    .padding(5.dp),
                                iconId = R.drawable.ic_student,
                                )
                        }
                    }
                } else {
                    // Shown for a default child without a device, or when no child is default.
                    BaseIcon(
                        modifier = colorFilter.padding(13.dp),
                        iconId = R.drawable.ic_nav_add,
                    )
                }

            } else {
                // Shown while the overlay is open, whatever the child or device state.
                BaseIcon(
                    modifier = colorFilter.padding(17.dp),
                    iconId = R.drawable.ic_nav_close,
                )
            }
        }
    }
}
