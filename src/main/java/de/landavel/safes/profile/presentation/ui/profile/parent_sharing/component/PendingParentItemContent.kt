/*
 * Renders one pending parent-sharing invitation as a row. On the left, an at-sign icon has the
 * invited email beside it and a pending tag below it. On the right, a resend button sits next to a
 * delete icon. The class takes the PendingUser, the color set and two click callbacks when it is
 * built, and callers draw it by invoking the instance inside a composition. Taps go straight to
 * the given lambdas, and the only state held is the remembered interaction sources.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.PendingUser

/**
 * Both callbacks take no arguments, so the caller must already bind them to this item.
 */
internal class PendingParentItemContent(
    private val item: PendingUser,
    private val appColors: Colors,
    private val onResendClick: () -> Unit,
    private val onDeleteClick: () -> Unit
) {

    /**
     * Because invoke is an operator, the instance is called like a function, and it must be called
     * from a composable context.
     */
    @Composable
    operator fun invoke() {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(12.dp),
        ) {
            // Each of the five references made here is attached to exactly one child through
            // constrainAs.
            val (email, pendingLabel, atIcon, resendButton, deleteIcon) = createRefs()
            // Padding after size sits inside the 16dp box, so the glyph gets 16 by 12dp and is
            // pushed down 4dp.
            BaseIcon(
                modifier = Modifier
                    .constrainAs(atIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .size(16.dp)
                    .padding(top = 4.dp),
                iconId = R.drawable.ic_at_sign,
            )
            Text(
                modifier = Modifier
                    .constrainAs(email) {
                        // Linking both top and bottom to the icon centers the email text
                        // vertically on it.
                        start.linkTo(atIcon.end)
                        top.linkTo(atIcon.top)
                        bottom.linkTo(atIcon.bottom)
                    }
                    .padding(start = 8.dp),
                text = item.email,
                style = Type.bold.subtitle1,
                color = appColors.primaryShadow3
            )
            // The 16dp top padding comes before the background, so it shows as a gap below the
            // icon. The final 4dp padding sits inside the colored tag.
            Text(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .background(
                        color = appColors.secondary,
                        shape = RoundedCornerShape(5.dp)
                    )
                    .constrainAs(pendingLabel) {
                        // The tag hangs from the icon's bottom edge, which is the bottom of its
                        // full 16dp box.
                        top.linkTo(atIcon.bottom)
                        start.linkTo(parent.start)
                    }
                    .padding(4.dp),
                text = stringResource(id = R.string.pending_request),
                style = Type.medium.subtitle2,
                color = Color.Black,
            )
            // The outer 4dp padding spaces the button from its neighbours. The clip keeps the
            // ripple inside the rounded shape, drawBehind draws the outline on the clipped area,
            // and the inner padding spaces the text from the outline.
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .clip(RoundedCornerShape(5.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { onResendClick() }
                    )
                    .drawBehind {
                        // Rounded outline around the resend button
                        drawRoundRect(
                            color = appColors.secondary,
                            style = Stroke(width = 1.dp.toPx()),
                            cornerRadius = CornerRadius(5.dp.toPx())
                        )
                    }
                    .padding(horizontal = 8.dp, vertical = 2.dp)
                    .constrainAs(resendButton) {
                        // The resend button is anchored to the delete icon, not to the parent, so
                        // moving the icon moves the button with it.
                        end.linkTo(deleteIcon.start)
                        top.linkTo(deleteIcon.top)
                        bottom.linkTo(deleteIcon.bottom)
                    },
                text = stringResource(id = R.string.resend_invitation_message),
                style = Type.medium.caption,
                color = Color.Black
            )
            // The padding comes after clickable, so the 4dp around the glyph is part of the touch
            // area. The unbounded ripple may spread past that area.
            BaseIcon(
                modifier = Modifier
                    .constrainAs(deleteIcon) {
                        // Pinning the icon to the parent's top-end corner makes it the anchor for
                        // the resend button.
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    }
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = false),
                        onClick = { onDeleteClick() }
                    )
                    .padding(4.dp),
                iconId = R.drawable.ic_remove_parent,
            )
        }
    }

}
