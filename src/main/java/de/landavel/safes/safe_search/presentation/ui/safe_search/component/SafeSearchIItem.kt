/*
 * Draws one tappable row of a safe search list: a leading icon, a title with a description beneath
 * it, a trailing arrow, an optional lock and an optional divider. Each child is positioned by
 * passing one of this package's constraint classes to constrainAs, together with references from a
 * single createRefs call. Colours come from the appColors value handed in by AppColor, and the two
 * booleans decide which optional children are emitted.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * The three ids are resolved here through stringResource and painterResource. Because clickable
 * comes after the padding, taps in the outer 12dp padding do not reach onClick.
 */
@Composable
fun SafeSearchItem(
    titleId: Int,
    descId: Int,
    iconId: Int,
    onClick: () -> Unit,
    isLastItem: Boolean,
    isAvailable: Boolean
) {
    // Remember keeps one interaction source across recompositions for the clickable below.
    AppColor { appColors ->
        val interactionSource = remember { MutableInteractionSource() }

        // Whole item is clickable, without an indication
        val clickableModifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 12.dp)
            .padding(horizontal = 12.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick
            )

        // Children are placed only by their constrainAs calls. The 24dp icon is centred over the
        // span from the title's top to the description's bottom, so a 40dp text block leaves 8dp
        // above and below it.
        ConstraintLayout(modifier = clickableModifier) {
            // All seven references exist on every composition, but no constraint links to the
            // divider or the lock, so leaving them out does not move the other children.
            val (icon, title, description, spacer, divider, arrow, lock) = createRefs()

            // Safe Icon
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(icon, TitleConstraints(title, description)),
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = appColors.onBackground
            )

            // Title
            Text(
                modifier = Modifier.constrainAs(title, IconConstraints(icon)),
                text = stringResource(id = titleId),
                color = appColors.onBackground
            )

            // Description
            Text(
                modifier = Modifier.constrainAs(description, TitleBesideIconConstraints(title, icon)),
                text = stringResource(id = descId),
                color = appColors.primaryShadow2
            )

            // Spacer / Divider
            Spacer(
                modifier = Modifier
                    .height(12.dp)
                    .constrainAs(spacer, DescriptionConstraints(description))
            )
            // On the last item only the divider is skipped, and the 12dp spacer is still drawn.
            if (!isLastItem) {
                Spacer(
                    modifier = Modifier
                        .background(appColors.primaryShadow6)
                        .fillMaxWidth()
                        .height(1.dp)
                        .constrainAs(divider, SpacerConstraints(spacer))
                )
            }

            // Arrow
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(
                        arrow,
                        DescriptionBelowTitleConstraints(
                            title = title,
                            description = description
                        )
                    ),
                imageVector = Icons.Default.KeyboardArrowRight,
                contentDescription = null,
                tint = appColors.onBackground
            )

            // Shown beside the arrow when the item is not available
            if (!isAvailable) {
                // The lock is centred on the arrow and ends at its start edge, so together the two
                // 24dp icons take the last 48dp of the padded row.
                Icon(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(lock, ArrowConstraints(arrow)),
                    imageVector = Icons.Default.Lock,
                    contentDescription = null,
                    tint = appColors.onBackground
                )
            }
        }
    }
}
