/*
 * Lays out one location search result inside a ConstraintLayout: a location icon centred
 * vertically at the start, the title to its right along the top, the address under the title, and
 * a divider along the bottom. The class wraps a given ConstraintLayoutScope and is itself a
 * composable lambda, so calling it adds these children to that scope. Each child's position comes
 * from a private builder that returns a ConstrainScope block, and the title and address builders
 * take another child's reference.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.location.R
import de.landavel.safes.location.domain.model.LocationSearch

/**
 * Must be invoked inside the ConstraintLayout that owns scope, because the refs and constraints
 * are resolved against that layout.
 */
class LocationSearchItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val item: LocationSearch
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // All four references come from one createRefs call, and each name is bound to a child
            // through constrainAs below.
            val (titleRef, addressRef, iconRef, dividerRef) = createRefs()
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .constrainAs(dividerRef, locationSearchItemDividerConstraint()),
                color = appColors.primaryShadow7
            )

            BaseIcon(
                modifier = Modifier
                    .constrainAs(iconRef, locationSearchItemIconConstraint()),
                iconId = R.drawable.ic_location
            )

            Text(
                modifier = Modifier
                    .constrainAs(
                        ref = titleRef,
                        constrainBlock = remember(iconRef) { locationSearchItemTitleConstraint(iconRef) }
                    ),
                text = item.title,
                style = Type.semiBold.body2,
                color = appColors.primaryShadow1,
            )
            Text(
                modifier = Modifier
                    .constrainAs(
                        ref = addressRef,
                        constrainBlock = remember(titleRef) { locationSearchItemAddressConstraint(titleRef) }
                    ),
                text = item.address,
                style = Type.medium.caption,
                color = appColors.primaryShadow3,
            )
        }
    }
}

/**
 * Links to both parent start and end make the divider span the row, and the 16dp padding in invoke
 * insets the line on each side.
 */
private fun locationSearchItemDividerConstraint(): ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Linking both top and bottom to the parent centres the icon vertically.
 */
private fun locationSearchItemIconConstraint(): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start, margin = 16.dp)
}

/**
 * The title is pinned to the top rather than centred, with an 8dp gap after the icon's end.
 */
private fun locationSearchItemTitleConstraint(iconRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(iconRef.end, margin = 8.dp)
}

private fun locationSearchItemAddressConstraint(titleRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(titleRef.bottom)
    start.linkTo(titleRef.start)
}
