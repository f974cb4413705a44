/*
 * Draws one row of a child-platform list inside a ConstraintLayout: an image, a title, a right
 * chevron and, unless it is the last row, a bottom divider. The class itself is a composable
 * lambda, so an instance can be passed wherever composable content is expected, and Compose runs
 * invoke on each composition. The isEnable flag drives the disabled look: the title and chevron
 * switch to primaryShadow7, and the image is drawn at reduced alpha. The constraint rules are kept
 * in fields and helper functions, apart from the drawing code.
 */
package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

internal class ChildPlatformItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val isEnable: Boolean,
    private val imageId: Int,
    private val titleId: Int,
    private val appColors: Colors,
    private val isLastItem: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Resetting the scope before createRefs lets each pass build its references afresh instead
        // of adding to those of the previous pass.
        scope.reset()
        // All four references are created on every pass; for the last row dividerRef is never
        // attached to anything.
        val (imageRef, titleRef, chevronRef, dividerRef) = scope.createRefs()
        with(scope) {
        // The alpha block is remembered with isEnable as its key, so it is rebuilt only when the
        // enabled state changes.
        BaseImage(
            modifier = Modifier
                .padding(vertical = 20.dp)
                .padding(start = 20.dp)
                .constrainAs(imageRef, imageConstraints)
                .size(32.dp)
                .graphicsLayer(remember(isEnable) { imageLayerBlock(isEnable) }),
            imageId = imageId
        )
        // The title is tied to the image's top and end, so it follows the image rather than the
        // parent; its 24dp top padding offsets it below the image's top edge.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 24.dp)
                .padding(start = 16.dp)
                .constrainAs(
                    titleRef,
                    remember(imageRef) { titleConstraints(constraintRef = imageRef) }
                ),
            text = stringResource(titleId),
            color = if (isEnable) appColors.onBackground else appColors.primaryShadow7,
            textAlign = TextAlign.Center,
            style = Type.medium.body1
        )
        // Skipping the divider on the last row leaves no line under the final item.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(start = 40.dp, end = 40.dp)
                    .constrainAs(dividerRef, dividerConstraints)
                    .background(appColors.primaryShadow7)
            )
        }
        // The chevron sits at the parent's top end, and its tint follows the same enabled state as
        // the title.
        BaseIcon(
            modifier = Modifier
                .padding(top = 24.dp, end = 20.dp)
                .constrainAs(chevronRef, iconConstraints),
            tint = if (isEnable) appColors.primaryShadow2 else appColors.primaryShadow7,
            iconId = R.drawable.ic_arrow_right
        )
        }
    }

    /**
     * Linking both top and bottom to the parent centres the image vertically in the row.
     */
    private val imageConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
    }

    // A disabled platform shows its image at half alpha.
    private fun imageLayerBlock(isEnable: Boolean): GraphicsLayerScope.() -> Unit = {
        alpha = if (isEnable) 1f else 0.5f
    }

    /**
     * With no bottom link, the title's vertical place comes only from the image's top plus its own
     * padding.
     */
    private fun titleConstraints(constraintRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
        top.linkTo(constraintRef.top)
        start.linkTo(constraintRef.end)
    }

    /**
     * The divider stretches between the parent's start and end at the bottom, and its 40dp padding
     * insets the drawn line on both sides.
     */
    private val dividerConstraints: ConstrainScope.() -> Unit = {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
    }

    private val iconConstraints: ConstrainScope.() -> Unit = {
        top.linkTo(parent.top)
        end.linkTo(parent.end)
    }
}
