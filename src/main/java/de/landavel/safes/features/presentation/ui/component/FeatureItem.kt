/*
 * Draws one row of the features list. FeatureItem wraps a full-width, clickable ConstraintLayout
 * and hands its scope to FeatureItemLayout. The builders in this file link icon, title and
 * description to each other, and pin the divider and arrow to the parent's edges. Title and
 * description both start at the icon's end, and the icon spans from the title's top to the
 * description's bottom.
 */
package de.landavel.safes.features.presentation.ui.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * One row of the features list; a tap anywhere on the row calls clickListener.
 */
@Composable
fun FeatureItem(
    title: Int,
    description: Int,
    icon: Int,
    alowed: Boolean,
    isLast: Boolean,
    clickListener: () -> Unit,
) = AppColor { appColors ->
    ConstraintLayout(modifier = Modifier.fillMaxWidth().clickable(onClick = clickListener)) {
        // clickListener reaches both the row's clickable modifier and FeatureItemLayout as
        // onClick, so the whole row and the layout's own handler call the same callback.
        FeatureItemLayout(
            scope = this,
            iconId = icon,
            titleId = title,
            appColors = appColors,
            descId = description,
            isLastItem = isLast,
            available = alowed,
            onClick = clickListener,
        )
    }
}

/**
 * The icon is centred on the block of title and description.
 */
internal fun featureItemIconConstraint(
    titleRef: ConstrainedLayoutReference,
    descRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(titleRef.top)
    bottom.linkTo(descRef.bottom)
}

/**
 * The icon is linked vertically to the title while the title is linked horizontally to the icon.
 * The two links use different axes, so no circular constraint arises.
 */
internal fun featureItemTitleConstraint(imageRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    start.linkTo(imageRef.end)
    top.linkTo(parent.top)
}

/**
 * The description sits directly below the title and shares the title's start at the icon's end.
 */
internal fun featureItemDescConstraint(
    titleRef: ConstrainedLayoutReference,
    imageRef: ConstrainedLayoutReference,
): ConstrainScope.() -> Unit = {
    start.linkTo(imageRef.end)
    top.linkTo(titleRef.bottom)
}

/**
 * The divider spans the full width along the row's bottom edge.
 */
internal val featureItemDividerConstraint: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}

/**
 * The arrow sits in the row's top-end corner; the premium label is positioned against it.
 */
internal val featureItemArrowConstraint: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
}

/**
 * The premium label sits just before the arrow, centred on it.
 */
internal fun featureItemPremiumConstraint(arrowRef: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    end.linkTo(arrowRef.start)
    top.linkTo(arrowRef.top)
    bottom.linkTo(arrowRef.bottom)
}
