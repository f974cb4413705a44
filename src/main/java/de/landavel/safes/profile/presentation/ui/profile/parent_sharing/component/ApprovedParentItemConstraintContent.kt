/*
 * Places one approved parent's details as children of a caller's ConstraintLayout, anchoring each
 * to the parent or to a sibling. The email sits at top-start with the role badge stacked below it,
 * while the delete icon sits at top-end with the change-role hint just before it. Both taps go
 * straight to the caller's lambdas, and only the interaction sources are remembered.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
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
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R
import de.landavel.safes.profile.domain.model.parentsharing.Member

// Email, role badge, change-role hint and delete button of an approved parent row.
@Composable
internal fun ConstraintLayoutScope.ApprovedParentItemConstraintContent(
    member: Member,
    appColors: Colors,
    @StringRes roleStringId: Int,
    onChangeRoleClick: () -> Unit,
    onDeleteClick: () -> Unit
) {
    // All four refs come from one createRefs call, which lets the hint link to deleteConstraint
    // before the icon is declared.
    val (emailConstraint, roleConstraint, changeRoleConstraint, deleteConstraint) = createRefs()

    Text(
        text = member.email,
        Modifier
            .constrainAs(emailConstraint) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .padding(start = 12.dp),
        color = appColors.primaryShadow3,
        style = Type.bold.subtitle1,
    )

    // The 16dp top padding comes before the background, so it leaves a gap above the badge fill,
    // while the final 4dp padding sits inside the fill around the text.
    Text(
        text = stringResource(id = roleStringId),
        Modifier
            .padding(top = 16.dp)
            .background(appColors.primaryShadow6, RoundedCornerShape(5.dp))
            .constrainAs(roleConstraint) {
                top.linkTo(emailConstraint.bottom)
                start.linkTo(emailConstraint.start)
            }
            .padding(4.dp),
        color = appColors.primaryShadow3,
        style = Type.medium.subtitle2,
    )

    // Clipping before clickable keeps the ripple inside the 5dp rounded shape, and the 8dp by 2dp
    // padding after drawBehind spaces the caption from the outline.
    Text(
        text = stringResource(id = R.string.change_role_message),
        Modifier
            .padding(4.dp)
            .clip(RoundedCornerShape(5.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(),
                onClick = onChangeRoleClick
            )
            .drawBehind {
                // Draws a 1dp outline rather than a fill, converting dp to pixels for the current
                // density.
                drawRoundRect(
                    color = appColors.primaryShadow6,
                    cornerRadius = CornerRadius(5.dp.toPx()),
                    style = Stroke(width = 1.dp.toPx())
                )
            }
            .padding(8.dp, 2.dp)
            .constrainAs(changeRoleConstraint) {
                // Linking both the top and the bottom to the icon centres the hint vertically on
                // it.
                top.linkTo(deleteConstraint.top)
                bottom.linkTo(deleteConstraint.bottom)
                end.linkTo(deleteConstraint.start)
            },
        color = Color.Black,
        style = Type.medium.caption,
    )

    // Padding comes before clickable, so the 4dp margin lies outside the tap area, and the
    // unbounded ripple may spread beyond the icon's bounds.
    BaseIcon(
        Modifier
            .constrainAs(deleteConstraint) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .padding(4.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClick = onDeleteClick
            ),
        iconId = R.drawable.ic_remove_parent
    )
}
