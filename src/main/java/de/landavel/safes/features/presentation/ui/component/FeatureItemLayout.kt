/*
 * Draws one feature row from six sibling elements (icon, title, description, divider, premium
 * label and arrow), all placed in a ConstraintLayout scope supplied by the caller. Each element is
 * positioned by a featureItem constraint helper that receives the references of the elements it
 * depends on. Two flags decide what is drawn: isLastItem hides the divider, and available hides
 * the premium label. Tapping that label is the only path to onClick.
 */
package de.landavel.safes.features.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.presentation.color.SafesColors
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.features.R

/**
 * Lays out one feature row inside the caller's ConstraintLayoutScope.
 */
@Composable
internal fun FeatureItemLayout(
    scope: ConstraintLayoutScope,
    iconId: Int,
    titleId: Int,
    appColors: Colors,
    descId: Int,
    isLastItem: Boolean,
    available: Boolean,
    onClick: () -> Unit,
) {
    // Working inside the caller's scope makes createRefs and constrainAs join the caller's
    // constraint set, so every element here is a sibling in the parent layout.
    with(scope) {
        // All six references are created up front so the premium label can point at arrowRef
        // before the arrow is placed. When dividerRef and premiumRef belong to hidden elements,
        // they stay unbound.
        val (imageRef, arrowRef, dividerRef, titleRef, descRef, premiumRef) = createRefs()

        // The remember keys are the references the helper reads, so the constraint block is
        // rebuilt only when titleRef or descRef change.
        BaseImage(
            modifier = Modifier
                .padding(start = 18.dp)
                .constrainAs(imageRef, remember(titleRef, descRef) {
                    featureItemIconConstraint(titleRef, descRef)
                })
                .size(36.dp),
            imageId = iconId,
        )
        // The title is anchored only to the icon, and its 8dp start padding separates the two.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 16.dp, start = 8.dp)
                .constrainAs(titleRef, remember(imageRef) {
                    featureItemTitleConstraint(imageRef)
                }),
            text = stringResource(id = titleId),
            color = appColors.onBackground,
            style = Type.semiBold.body1,
            textAlign = TextAlign.Center,
        )
        // Width is capped at 70% of the available width so long descriptions wrap before reaching
        // the arrow column.
        Text(
            modifier = Modifier
                .fillMaxWidth(0.7f)
                .padding(top = 4.dp, bottom = 8.dp, start = 8.dp)
                .constrainAs(descRef, remember(titleRef, imageRef) {
                    featureItemDescConstraint(titleRef, imageRef)
                }),
            text = stringResource(id = descId),
            color = appColors.primaryShadow3,
            style = Type.semiBold.overline,
            textAlign = TextAlign.Start,
        )
        // The last row gets no divider, so no line trails the list.
        if (!isLastItem) {
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .padding(horizontal = 16.dp)
                    .constrainAs(dividerRef, featureItemDividerConstraint)
                    .background(color = appColors.primaryShadow7)
            )
        }
        // Only unavailable features show the premium label.
        if (!available) {
            Text(
                modifier = Modifier
                    .constrainAs(
                        premiumRef,
                        remember(arrowRef) {
                            featureItemPremiumConstraint(arrowRef)
                        })
                    .padding(horizontal = 16.dp)
                    .clickable(
                        interactionSource = remember {
                            MutableInteractionSource()
                        },
                        indication = null,
                        onClick = onClick
                    ),
                text = stringResource(id = R.string.premium),
                style = Type.bold.caption.copy(
                    brush = Brush.horizontalGradient(colors = SafesColors.gradientBrushColors)
                ),
            )
        }
        // The arrow is always drawn, and requiredSize keeps it at 12dp even if the incoming
        // constraints differ.
        BaseIcon(
            modifier = Modifier
                .padding(top = 24.dp, end = 20.dp)
                .requiredSize(12.dp)
                .constrainAs(arrowRef, featureItemArrowConstraint),
            iconId = R.drawable.ic_arrow_right,
            tint = appColors.primaryShadow4,
        )
    }
}
