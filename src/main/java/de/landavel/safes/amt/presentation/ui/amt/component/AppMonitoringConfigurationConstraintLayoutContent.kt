/*
 * Draws a tappable card row in Compose with a leading image, a title over a smaller description,
 * and a trailing arrow. The outer composable builds the rounded, tinted and padded container and
 * passes its colours to the scoped content function. That function creates four layout references
 * and positions each child through small constraint-builder functions. The constraints refer to
 * one another, so the image and the arrow both stretch from the top of the title to the bottom of
 * the description, and both texts start after the image.
 */
package de.landavel.safes.amt.presentation.ui.amt.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * The tappable row that opens the app monitoring configuration.
 */
@Composable
fun AppMonitoringConfiguration(onClick: () -> Unit) {
    // Modifier order matters here: clip comes before background, so the fill is rounded. The outer
    // 16dp horizontal padding sits outside clickable, so that margin is not tappable, while the
    // inner 12dp padding lies inside the touch area.
    AppColor { appColors ->
        ConstraintLayout(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(appColors.background)
                .clickable(onClick = onClick)
                .padding(12.dp)
        ) {
            // The same colours that fill the background are passed down to tint the two texts.
            AppMonitoringConfigurationContent(appColors)
        }
    }
}

/**
 * Must run inside a ConstraintLayout content block, since references belong to that scope.
 */
@Composable
fun ConstraintLayoutScope.AppMonitoringConfigurationContent(appColors: Colors) {
    // The four references are destructured in creation order. The image and arrow constraints read
    // the title and description references, so all four must come from this single call.
    val (image, arrowRight, title, description) = createRefs()

    // Size comes before padding, so the 2dp vertical padding falls inside the 26dp box and leaves
    // the drawn image at 26 by 22dp.
    BaseImage(
        modifier = Modifier
            .constrainAs(image, imageConstraints(title, description))
            .size(26.dp)
            .padding(horizontal = 0.dp, vertical = 2.dp),
        imageId = R.drawable.ic_app_monitoring_configuration
    )

    // The 8dp start padding follows constrainAs, so it falls inside the constrained bounds and
    // makes the gap after the image's end.
    Text(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(title, titleConstraints(image))
            .padding(start = 8.dp),
        text = stringResource(id = R.string.app_monitoring_configuration),
        color = appColors.onBackground,
        textAlign = TextAlign.Start,
        style = Type.medium.body1
    )

    // The description's bottom is the lower anchor for both the image and the arrow. Its 4dp top
    // padding spaces it below the title.
    Text(
        modifier = Modifier
            .wrapContentSize()
            .constrainAs(description, descriptionConstraints(title, image))
            .padding(start = 8.dp, top = 4.dp),
        text = stringResource(id = R.string.app_monitoring_configuration_desc),
        color = appColors.primaryShadow3,
        textAlign = TextAlign.Start,
        style = Type.medium.caption
    )

    // With its top and bottom linked at the default bias, the fixed 5 by 10dp arrow is centred
    // vertically across both texts.
    BaseIcon(
        modifier = Modifier
            .constrainAs(arrowRight, arrowConstraints(title, description))
            .size(width = 5.dp, height = 10.dp),
        iconId = R.drawable.ic_arrow_right
    )
}

// The icon sits at the start, spanning the title and the description.
private fun imageConstraints(
    title: ConstrainedLayoutReference,
    description: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(title.top)
    bottom.linkTo(description.bottom)
}

/**
 * The title is the only child anchored to the parent's top, so it sets the top of the whole stack.
 */
private fun titleConstraints(image: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(image.end)
}

/**
 * It shares the title's start anchor, image.end, so both texts line up on the same left edge.
 */
private fun descriptionConstraints(
    title: ConstrainedLayoutReference,
    image: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    top.linkTo(title.bottom)
    start.linkTo(image.end)
}

// The arrow is pinned to the end, centred between the top of the title and the bottom of the
// description.
private fun arrowConstraints(
    title: ConstrainedLayoutReference,
    description: ConstrainedLayoutReference
): ConstrainScope.() -> Unit = {
    end.linkTo(parent.end)
    top.linkTo(title.top)
    bottom.linkTo(description.bottom)
}
