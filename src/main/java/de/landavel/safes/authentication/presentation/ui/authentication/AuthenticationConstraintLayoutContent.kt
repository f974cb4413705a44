/*
 * Lays out the authentication screen inside a ConstraintLayout scope handed in by the caller. It
 * places a logo-and-name column at the top and a column at the bottom holding a title and the
 * sign-up and sign-in buttons. The scope, colors and two click callbacks come from the
 * constructor, and calling invoke emits both columns into that scope. The callbacks run only when
 * their buttons are clicked.
 */
package de.landavel.safes.authentication.presentation.ui.authentication

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import de.landavel.safes.authentication.R
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type

// The header sits at the top of the layout, the actions at its bottom.
private val headerConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
}

/**
 * Linking both start and end centres this column between the parent edges, whereas the header is
 * anchored only at start.
 */
private val actionsConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}

/**
 * Content placed inside the authentication ConstraintLayout: a header with the logo and app name,
 * and an actions column with the title and the sign-up / sign-in buttons.
 */
class AuthenticationConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val appColors: Colors,
    private val onSignUpClicked: () -> Unit,
    private val onSignInClicked: () -> Unit
) {

    /**
     * Being an operator, an instance is called like a function. Refs and constraints come from the
     * held scope, so the call belongs inside that layout's content.
     */
    @Composable
    operator fun invoke() {
        with(scope) {
            // Destructuring createRefs yields exactly two references, one for each column below,
            // and each is bound by a single constrainAs.
            val (header, actions) = createRefs()

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(header, headerConstraints),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                BaseImage(
                    imageId = R.drawable.pic_safes
                )

                // The 4 dp top padding separates the app name from the logo above it.
                Text(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .align(Alignment.Start),
                    text = stringResource(R.string.safes),
                    style = Type.bold.subtitle1,
                    color = appColors.primaryShadow7,
                    textAlign = TextAlign.Start
                )
            }

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(actions, actionsConstraints),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The title is drawn in the background color, the same color that fills the
                // sign-in button below.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = stringResource(R.string.authenticate_title),
                    style = Type.bold.h5,
                    color = appColors.background,
                    textAlign = TextAlign.Center,
                )

                // The 12 dp bottom padding is the only gap between the two buttons.
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 12.dp),
                    textId = R.string.sign_up,
                    type = BaseButtonType.Primary,
                    onClick = { onSignUpClicked() }
                )

                // Clip comes before background so the fill is painted with 10 dp rounded corners;
                // in the reverse order the background would be drawn square before the clip
                // applied.
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(appColors.background),
                    textId = R.string.sign_in,
                    type = BaseButtonType.Outlined,
                    onClick = { onSignInClicked() }
                )
            }
        }
    }
}
