/*
 * Draws a profile settings page inside a ConstraintLayout scope. Three rounded cards, each a
 * column of profile items, are chained from top to bottom, and a tinted 250 dp strip is pinned
 * under the last card. The class is a composable function object: the caller hands in the scope
 * and the three item lists, then invokes it inside a layout. Each invocation clears the scope and
 * rebuilds every reference and constraint from those lists.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItem
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItemData

/**
 * Holds the layout scope, the color palette and the lists that fill the three cards, in
 * top-to-bottom order.
 */
class ProfileConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val appColors: Colors,
    private val firstProfileList: List<ProfileItemData>,
    private val secondProfileList: List<ProfileItemData>,
    private val thirdProfileList: List<ProfileItemData>,
    private val dirtyBits: Int
)  : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clears references and constraints left from an earlier invocation, so each recomposition
        // starts from an empty set before new references are made.
        scope.reset()
        with(scope) {
            // There is one reference per card and one for the bottom strip. The vertical order
            // comes only from the top links below, not from the order of this destructuring.
            val (firstList, secondList, thirdList, bottomWhiteSpace) = createRefs()
            Surface(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(firstList) {
                        // The first card anchors to the parent top and is centred horizontally by
                        // linking both its start and its end. Its 20 dp top padding leaves a gap
                        // above it.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(25.dp),
                color = appColors.background
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The bottom flag is true only for the final item: with three items, indices 0
                    // and 1 pass false and index 2 passes true. An empty list renders no items,
                    // but the card and its padding are still laid out.
                    firstProfileList.forEachIndexed { index, item ->
                        ProfileItem(
                            title = item.titleId,
                            description = item.descriptionId,
                            icon = item.iconId,
                            enabled = item.enabled,
                            onClick = item.onClicked,
                            bottom = index == firstProfileList.size - 1,
                            titleColor = item.titleColor,
                            hasMore = item.hasMoreIcon,
                        )
                    }
                }
            }

            Surface(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(secondList) {
                        // Chained below the first card, so its 20 dp top padding becomes the gap
                        // between the two cards.
                        top.linkTo(firstList.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(25.dp),
                color = appColors.background
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    secondProfileList.forEachIndexed { index, item ->
                        ProfileItem(
                            title = item.titleId,
                            description = item.descriptionId,
                            icon = item.iconId,
                            enabled = item.enabled,
                            onClick = item.onClicked,
                            bottom = index == secondProfileList.size - 1,
                            titleColor = item.titleColor,
                            hasMore = item.hasMoreIcon,
                        )
                    }
                }
            }

            // Same card as the two above, with an extra 16 dp of bottom padding that separates it
            // from the strip below.
            Surface(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(top = 20.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(thirdList) {
                        // Hangs off the second card, so the three cards stack in list order
                        // whatever their heights.
                        top.linkTo(secondList.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                shape = RoundedCornerShape(25.dp),
                color = appColors.background
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    thirdProfileList.forEachIndexed { index, item ->
                        ProfileItem(
                            title = item.titleId,
                            description = item.descriptionId,
                            icon = item.iconId,
                            enabled = item.enabled,
                            onClick = item.onClicked,
                            bottom = index == thirdProfileList.size - 1,
                            titleColor = item.titleColor,
                            hasMore = item.hasMoreIcon,
                        )
                    }
                }
            }

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(bottomWhiteSpace) {
                        top.linkTo(thirdList.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Width stretches between the parent's start and end links, while the
                        // height stays fixed at 250 dp.
                        width = Dimension.fillToConstraints
                        height = Dimension.value(250.dp)
                    }
                    .background(color = appColors.primaryShadow7)
            )
        }

    }
}
