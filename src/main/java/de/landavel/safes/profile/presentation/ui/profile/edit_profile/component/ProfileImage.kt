/*
 * Lays out a tappable image area with a localized caption centred beneath it, reporting taps
 * through onImageClicked. A ConstraintLayout holds a full-width IconButton pinned to the top, and
 * the Text is anchored to that button's edges.
 */
package de.landavel.safes.profile.presentation.ui.profile.edit_profile.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * textId is resolved with stringResource, so it must be a valid string resource id; modifier sizes
 * and places the whole layout.
 */
@Composable
fun ProfileImage(modifier: Modifier, onImageClicked: () -> Unit, textId: Int, textColor: Color) {

    ConstraintLayout(modifier = modifier) {
        // These references let the caption be constrained against the button rather than the
        // parent.
        val (profileImage, textRef) = createRefs()

        // The button shows no content of its own and acts only as the tap target.
        IconButton(
            onClick = {
                onImageClicked()
            }, modifier = Modifier.fillMaxWidth()
                .constrainAs(profileImage) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        ) {
        }
        Text(
            text = stringResource(id = textId),
            modifier = Modifier.wrapContentSize().padding(top = 12.dp)
                .constrainAs(textRef) {
                    // Linking to both button edges centres the caption under it; the 12dp top
                    // padding separates the two.
                    top.linkTo(profileImage.bottom)
                    start.linkTo(profileImage.start)
                    end.linkTo(profileImage.end)
                },
            color = textColor,
            textAlign = TextAlign.Center,
            style = Type.regular.subtitle2
        )
    }
}
