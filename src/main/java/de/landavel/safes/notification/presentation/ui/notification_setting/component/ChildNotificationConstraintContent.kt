/*
 * Renders one child's notification row inside a ConstraintLayoutScope supplied by the caller.
 * invoke() resets that scope and creates four references, then places a composable on each using
 * the constraint builders below. The divider is pinned to the parent's top, and the avatar, name
 * and switch all hang from the divider's bottom. Toggling the switch passes this row's config and
 * the new checked state to onNotificationChildConfigChanged, and the switch is disabled while
 * loading is true.
 */
package de.landavel.safes.notification.presentation.ui.notification_setting.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.presentation.ui.component.BaseAsyncImage
import de.landavel.safes.base.presentation.ui.component.BaseSwitch
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.domain.model.ChildNotificationConfig

/**
 * Draws one child's row (divider, avatar, name and switch) inside an enclosing ConstraintLayout
 * scope.
 */
internal class ChildNotificationConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val appColors: Colors,
    private val notificationConfigChildren: ChildNotificationConfig,
    private val loading: Boolean,
    private val onNotificationChildConfigChanged: (ChildNotificationConfig, Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        with(scope) {
            // reset() is called before createRefs() so that the references start over on each
            // invocation, instead of being added to the ones already in the shared scope.
            reset()
            val (name, divider, avatar, switch) = createRefs()
            // The divider is drawn first because the other three elements link their tops to its
            // bottom.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .background(appColors.secondaryShadow2)
                    .constrainAs(
                        divider, dividerConstraints
                    )
            )
            // constrainAs comes before the padding, so the padding lies inside the constrained
            // box. That box is 20 + 32 = 52dp wide and 12 + 32 + 12 = 56dp tall. A null avatar URL
            // becomes an empty string.
            BaseAsyncImage(
                modifier = Modifier
                    .constrainAs(avatar, avatarConstraints(divider))
                    .padding(
                        vertical = 12.dp
                    )
                    .padding(start = 20.dp)
                    .size(32.dp)
                    .clip(CircleShape),
                url = notificationConfigChildren.avatar.orEmpty(),
                scale = ContentScale.Crop
            )
            // The 12dp top padding matches the avatar's vertical padding, so the name starts at
            // the same height as the image, 8dp after the avatar's end.
            Text(
                text = notificationConfigChildren.name,
                color = appColors.primary,
                textAlign = TextAlign.Start,
                style = Type.bold.h6,
                modifier = Modifier
                    .padding(start = 8.dp, top = 12.dp)
                    .wrapContentSize()
                    .constrainAs(name, nameConstraints(avatar, divider)),
            )
            // The switch shows the config's isActive value and accepts no input while loading is
            // true.
            BaseSwitch(
                modifier = Modifier
                    .padding(top = 12.dp, end = 20.dp)
                    .constrainAs(switch, switchConstraints(divider)),
                checked = notificationConfigChildren.isActive,
                onCheckChanged = switchCallback(
                    onNotificationChildConfigChanged,
                    notificationConfigChildren
                ),
                enabled = !loading
            )
        }
    }

    /**
     * Linking both start and end to the parent, together with fillMaxWidth, stretches the divider
     * across the row.
     */
    private val dividerConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    /**
     * The avatar sits at the parent's start, directly below the divider.
     */
    private fun avatarConstraints(divider: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
        top.linkTo(divider.bottom)
        start.linkTo(parent.start)
    }

    /**
     * The name is chained horizontally to the avatar's end rather than to the parent.
     */
    private fun nameConstraints(
        avatar: ConstrainedLayoutReference,
        divider: ConstrainedLayoutReference
    ): ConstrainScope.() -> Unit = {
        top.linkTo(divider.bottom)
        start.linkTo(avatar.end)
    }

    /**
     * The switch is anchored to the parent's end, so it stays right-aligned whatever the name's
     * width.
     */
    private fun switchConstraints(divider: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
        top.linkTo(divider.bottom)
        end.linkTo(parent.end)
    }

    /**
     * Captures this row's config so the shared callback receives it together with the switch's new
     * checked value.
     */
    private fun switchCallback(
        onChanged: (ChildNotificationConfig, Boolean) -> Unit,
        config: ChildNotificationConfig
    ): (Boolean) -> Unit = { onChanged(config, it) }
}
