/*
 * Shows an empty state: a centered title and description, with a full-width rounded add button
 * pinned to the bottom of the screen. NoException picks up the app colors and opens a full-size
 * ConstraintLayout. It then builds a NoExceptionConstraintContent from that layout's scope and
 * calls it at once. The content object lays out its children against that scope, so it has to be
 * invoked inside the ConstraintLayout content lambda that owns the scope. Tapping the button calls
 * the click callback passed in by the caller.
 */
package de.landavel.safes.amt.presentation.ui.app_monitoring_configuration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Holds the layout scope, colors and click callback so that its invoke can be called like any
 * composable lambda; the scope must belong to the ConstraintLayout currently composing.
 */
class NoExceptionConstraintContent(private val scope: ConstraintLayoutScope,
                                   private val appColors: Colors,
                                   private val onAddExceptionClicked: () -> Unit
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Running inside the scope makes createRefs, constrainAs and parent resolve against the
        // enclosing ConstraintLayout.
        with(scope) {
            val (messageRef, buttonRef) = createRefs()

            // Keyed on buttonRef, so the same constraint lambda is reused across recompositions
            // unless the button reference changes.
            val messageConstraints: ConstrainScope.() -> Unit = remember(buttonRef) {
                {
                    top.linkTo(parent.top)
                    // Linking both edges with the default bias places the message midway between
                    // the parent top and the button top, so it is centered in the free space above
                    // the button.
                    bottom.linkTo(buttonRef.top)
                }
            }

            Column(
                modifier = Modifier.fillMaxWidth().constrainAs(messageRef, messageConstraints),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = R.string.no_exception_title),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 20.dp, end = 20.dp),
                    color = appColors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.semiBold.subtitle1,
                )
                Text(
                    text = stringResource(id = R.string.no_exception_description),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = 8.dp)
                        .padding(horizontal = 12.dp),
                    color = appColors.primaryShadow5,
                    textAlign = TextAlign.Center,
                    style = Type.semiBold.caption,
                )
            }

            // The button is placed only by its bottom edge, and its height comes from its content
            // and padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonRef) {
                        // The padding comes before clip, background and clickable, so the rounded
                        // fill and the tap area sit inside the margins and don't cover them.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(top = 8.dp, bottom = AppConstants.mainBottomPadding)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.primary)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onAddExceptionClicked,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon uses the background color, the same as the label, so both stand out
                // against the primary fill.
                BaseIcon(Modifier, R.drawable.ic_amt_add, appColors.background)
                // maxLines = 1 keeps the label on a single line inside the fixed-height button.
                Text(
                    text = stringResource(id = R.string.blocked_content_add_exception),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 10.dp)
                        .padding(vertical = 13.dp),
                    color = appColors.background,
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    style = Type.semiBold.button,
                )
            }
        }
    }
}

/**
 * Empty state of the exceptions tab, with its own add button.
 */
@Composable
fun NoException(onAddExceptionClick: () -> Unit) {
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Here this is the ConstraintLayout scope, and the trailing () invokes the object
            // right away, so its refs and constraints belong to this layout.
            NoExceptionConstraintContent(this, appColors, onAddExceptionClick)()
        }
    }
}
