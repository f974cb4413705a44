/*
 * Draws an empty state: a centred title and description above a full-width rounded button that
 * reports taps through a callback. NoException gets a colour set from AppColor, opens a full-size
 * ConstraintLayout and passes that layout's scope to NoExceptionConstraintContent, which is then
 * invoked at once. The button row is pinned to the parent's bottom by NoExceptionBottomBlock.
 * NoExceptionLinkBlock spans the text column from the parent's top to the button's top, so the
 * text centres in whatever height the button leaves.
 */
package de.landavel.safes.web.presentation.ui.configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.web.R

/**
 * Holds only the layout scope, the colours and the click callback. invoke must run inside the
 * ConstraintLayout whose scope was passed, because createRefs and constrainAs resolve against that
 * scope.
 */
internal class NoExceptionConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val onAddExceptionClicked: () -> Unit
) {

    @Composable
    operator fun invoke() = with(scope) {
        // Both references are created together before either is constrained, because the title's
        // constraint points at the button's reference.
        val (titleRef, buttonRef) = createRefs()

        // remember keyed on buttonRef keeps one NoExceptionLinkBlock across recompositions and
        // builds a new one only when the reference changes.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(titleRef, remember(buttonRef) { NoExceptionLinkBlock(buttonRef) }),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 20.dp),
                text = stringResource(R.string.no_exception_title),
                color = appColors.onBackground,
                textAlign = TextAlign.Center,
                style = Type.semiBold.subtitle1,
            )
            // The two padding calls stack, giving 8dp above and 12dp on each side, a narrower side
            // inset than the title's 20dp.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(top = 8.dp)
                    .padding(horizontal = 12.dp),
                text = stringResource(id = R.string.no_exception_description),
                color = appColors.primaryShadow5,
                textAlign = TextAlign.Center,
                style = Type.semiBold.caption,
            )
        }

        // The padding comes before clip, background and clickable, so the bottom gap
        // (mainBottomPadding plus 32dp) and the 16dp sides are neither filled nor clickable. Only
        // the inner rounded area shows the primary colour.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(buttonRef, NoExceptionBottomBlock)
                .padding(top = 8.dp, bottom = AppConstants.mainBottomPadding + 32.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .then(
                    other = Modifier
                        .background(appColors.primary)
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    onClick = onAddExceptionClicked
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BaseIcon(
                modifier = Modifier,
                iconId = R.drawable.ic_add_exception,
                tint = appColors.background
            )
            // Its 13dp vertical padding sets the button's height, since the row wraps its content.
            // The icon and the text both use the background colour so they stand out against the
            // primary fill.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 10.dp)
                    .padding(vertical = 13.dp),
                text = stringResource(R.string.web_filter_add_exception),
                color = appColors.background,
                textAlign = TextAlign.Start,
                maxLines = 1,
                style = Type.semiBold.button
            )
        }
    }
}

/** Centres the text block in the space above the add button. */
internal class NoExceptionLinkBlock(private val buttonRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    /**
     * Linking both vertical edges with the default bias places the wrapped column centred between
     * the parent's top and the button's top.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(buttonRef.top)
    }
}

/** Pins the add button to the bottom edge. */
internal object NoExceptionBottomBlock : (ConstrainScope) -> Unit {
    /**
     * Only the bottom edge is linked. The row's width comes from fillMaxWidth rather than from
     * horizontal constraints.
     */
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}

/**
 * Empty state of the exceptions tab, with its own add button.
 */
@Composable
internal fun NoException(onAddExceptionClick: () -> Unit) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Inside ConstraintLayout, this is the ConstraintLayoutScope, and the trailing call
            // runs the content's invoke immediately.
            NoExceptionConstraintContent(this, appColors, onAddExceptionClick)()
        }
    }
}
