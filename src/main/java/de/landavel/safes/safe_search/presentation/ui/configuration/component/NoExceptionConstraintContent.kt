/*
 * Shows the empty state for exceptions: a centred title and description above a full-width add
 * button pinned to the bottom. NoException gets the palette from AppColor, opens a full-size
 * ConstraintLayout, and hands that layout's scope to NoExceptionConstraintContent. Content then
 * creates its references and constraints inside that scope, so it has to be called from within the
 * same layout's content lambda. Tapping the button calls the callback passed down from
 * NoException, unchanged.
 */
package de.landavel.safes.safe_search.presentation.ui.configuration.component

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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * Draws the empty state and its add button into a ConstraintLayoutScope owned by the caller.
 */
class NoExceptionConstraintContent(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val onAddExceptionClicked: () -> Unit
) {

    /**
     * Reads the scope passed to the constructor, so it belongs in the composition of the
     * ConstraintLayout that owns that scope, as NoException does.
     */
    @Composable
    fun Content() {
        // createRefs and constrainAs are members of ConstraintLayoutScope, so with(scope) puts
        // them within reach.
        with(scope) {
            // Only the first two references are used: component1 anchors the text column and
            // component2 anchors the button.
            val refs = createRefs()
            // Kept in a variable because both constraint blocks need it: the column ties its
            // bottom to it, and the row attaches it to itself.
            val buttonRef = refs.component2()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(refs.component1()) {
                        // Tying the top to the parent and the bottom to the button's top bounds
                        // the column to the space above the button.
                        top.linkTo(parent.top)
                        // With Arrangement.Center, both texts sit in the vertical middle of that
                        // space rather than of the whole screen.
                        bottom.linkTo(buttonRef.top)
                    },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 20.dp, end = 20.dp),
                        text = stringResource(R.string.no_exception_title),
                        style = Type.semiBold.subtitle1,
                        textAlign = TextAlign.Center,
                        color = appColors.onBackground
                    )
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(top = 8.dp)
                            .padding(horizontal = 12.dp),
                        text = stringResource(R.string.no_exception_description),
                        style = Type.semiBold.caption,
                        textAlign = TextAlign.Center,
                        color = appColors.primaryShadow5
                    )
                }
            )
            // Modifier order decides the button's shape: padding is applied before clip,
            // background and clickable. So the rounded coloured surface and its click target are
            // inset by 16dp on each side and by mainBottomPadding plus 32dp at the bottom, and
            // that padding stays outside the tappable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(buttonRef) {
                        // Only the bottom is constrained, so the row's height comes from the
                        // 13dp-padded text and the outer padding, and the column above adjusts to
                        // it.
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(top = 8.dp, bottom = AppConstants.mainBottomPadding + 32.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors.primary)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onAddExceptionClicked
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
                content = {
                    BaseIcon(
                        modifier = Modifier,
                        iconId = R.drawable.ic_add_exception,
                        tint = appColors.background,
                    )
                    Text(
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(start = 10.dp)
                            .padding(vertical = 13.dp),
                        text = stringResource(R.string.safe_search_add_exception),
                        style = Type.semiBold.button,
                        textAlign = TextAlign.Start,
                        color = appColors.background,
                        maxLines = 1
                    )
                }
            )
        }
    }
}

/**
 * Empty state of the exceptions tab, with its own add button.
 */
@Composable
fun NoException(onAddExceptionClick: () -> Unit) {
    // AppColor supplies the palette that the content uses for text, background and icon tint.
    AppColor { appColors ->
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Passing this gives the content the layout's own scope, so its references and
            // constraints belong to this ConstraintLayout.
            NoExceptionConstraintContent(this, appColors, onAddExceptionClick).Content()
        }
    }
}
