/*
 * Shows the welcome screen after a school has been linked: a vertically scrolling constraint
 * layout stacks a title, a subtitle with the school name, a check-icon card, a list of remaining
 * steps and a continue button. WelcomeScreen routes its single completion callback to both the
 * system back gesture and the button. WelcomeContent positions each element by passing one of the
 * ConstrainScope lambdas in this package to constrainAs, linking it to references created in the
 * same ConstraintLayout scope.
 */
package de.landavel.safes.integration.presentation.ui.welcome

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseScaffold

@Composable
fun WelcomeScreen(
    schoolName: String,
    onIntegrationSetupComplete: () -> Unit,
) {
    // Going back also finishes the integration setup
    BackHandler {
        onIntegrationSetupComplete()
    }
    BaseScaffold {
        WelcomeContent(
            schoolName = schoolName,
            onContinueClicked = onIntegrationSetupComplete
        )
    }

}

@Composable
private fun WelcomeContent(
    onContinueClicked: () -> Unit,
    schoolName: String,
) {
    AppColor {
        // Remembered so the scroll position survives recomposition; it drives the verticalScroll
        // modifier on the layout below.
        val scrollState = rememberScrollState()
        ConstraintLayout(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .background(it.primaryShadow7)
        ) {
            // All refs are created up front so elements can point at ones declared later, as the
            // welcome box does with boxRef and the column with buttonRef. Positions resolve
            // bottom-up: the button sits 24.dp above the layout's bottom and the column 24.dp
            // above the button. With a 48.dp button, the column therefore ends 96.dp above the
            // bottom, and the welcome box is centred between the subtitle and the column.
            val (titleRef, subtitleRef, welcomeBoxRef, boxRef, buttonRef) = createRefs()

            Text(
                modifier = Modifier.constrainAs(titleRef, ConstrainTopStartEndToParent),
                text = "Willkommen"
            )
            // The school name goes on its own line after the fixed sentence, and centred alignment
            // keeps both lines centred within the text's width.
            Text(
                modifier = Modifier.constrainAs(subtitleRef, ConstrainBelowTitle(titleRef)),
                text = "Deine Schule ist nun mit uns vernetzt:\n$schoolName",
                textAlign = TextAlign.Center,
            )
            // The wrapper Box carries the constraints, so WelcomeBox itself needs no layout
            // modifier.
            Box(
                modifier = Modifier.constrainAs(
                    welcomeBoxRef,
                    ConstrainBetweenSubtitleAndBox(subtitleRef, boxRef)
                )
            ) {
                WelcomeBox()
            }
            // Sits 24.dp above the continue button.
            Column(
                modifier = Modifier.constrainAs(boxRef, ConstrainAbove(buttonRef))
            ) {
                Text(text = "Das fehlt noch:")
                Text(text = "Lizenzen zuweisen")
                Text(text = "Nutzer:innen einladen")
            }
            // Uses the same callback as the back handler, so tapping it or going back completes
            // setup identically.
            Button(
                modifier = Modifier.constrainAs(buttonRef, ConstrainBottomToParent),
                onClick = onContinueClicked,
            ) {
                Text(text = "Buchungen befüllen")
            }
        }
    }
}

@Composable
private fun WelcomeBox() {
    AppColor {
        // The background is applied before the padding, so the 16.dp padding lies inside the white
        // rounded card around the icon.
        Box(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp),
        ) {
            // A null description marks the icon as decorative for accessibility services.
            Icon(
                imageVector = Icons.Filled.CheckCircle,
                contentDescription = null,
            )
        }
    }
}
