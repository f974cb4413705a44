/*
 * Lays out a "sign up with" block: a centered caption with a horizontal line on each side, and a
 * Google and a Facebook icon button beneath it. ConstraintLayout links each line's top and bottom
 * to the caption, and stretches each line to fill the gap between the parent edge and the caption.
 * Each button only passes its tap to the caller's callback. Images, colors and text all come from
 * the caller.
 */
package de.landavel.safes.authentication.presentation.ui.sign_up.otp_verification.component

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun SignUpWith(
  modifier: Modifier,
  @DrawableRes googleImageId: Int,
  @DrawableRes facebookImageId: Int,
  dividerColor: Color,
  @StringRes textId: Int,
  textColor: Color,
  onGoogleClicked: () -> Unit,
  onFacebookClicked: () -> Unit
) {
  ConstraintLayout(
    modifier = modifier
  ) {
    // These four references exist only to link the children to one another inside this layout.
    val (divider1, divider2, text, row) = createRefs()

    Divider(
      color = dividerColor,
      thickness = 1.dp,
      modifier = Modifier
        .constrainAs(divider1) {
          // The line runs from the parent's start to the caption's start, and fillToConstraints
          // gives it the leftover width. For example, a 320dp parent with a 100dp caption (padding
          // included) leaves 110dp for each line.
          start.linkTo(anchor = parent.start)
          end.linkTo(anchor = text.start)
          // Linking both top and bottom to the caption centers the 1dp line on the caption's
          // vertical middle.
          top.linkTo(anchor = text.top)
          bottom.linkTo(anchor = text.bottom)
          width = Dimension.fillToConstraints
        }
    )

    Text(
      text = stringResource(id = textId),
      color = textColor,
      textAlign = TextAlign.Center,
      style = Type.semiBold.caption,
      modifier = Modifier
        .padding(start = 5.dp, end = 5.dp)
        .constrainAs(text) {
          // The caption and the lines link to each other both ways, so they form a horizontal
          // chain. wrapContent keeps the caption at its text width plus padding. The caption has
          // no top link, so it sits at the parent's top.
          start.linkTo(anchor = divider1.end)
          end.linkTo(anchor = divider2.start)
          width = Dimension.wrapContent
        }
    )

    Divider(
      color = dividerColor,
      thickness = 1.dp,
      modifier = Modifier
        .constrainAs(divider2) {
          start.linkTo(anchor = text.end)
          end.linkTo(anchor = parent.end)
          top.linkTo(anchor = text.top)
          bottom.linkTo(anchor = text.bottom)
          width = Dimension.fillToConstraints
        }
    )

    Row(
      modifier = Modifier
        .fillMaxWidth()
        .constrainAs(row) {
          // Only the top is constrained. The padding added after constrainAs puts the icons 20dp
          // below the caption.
          top.linkTo(anchor = text.bottom)
        }
        .padding(top = 20.dp),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Center
    ) {
      IconButton(
        onClick = { onGoogleClicked() },
        content = {
          BaseImage(
            modifier = Modifier.padding(end = 1.dp),
            imageId = googleImageId
          )
        }
      )
      IconButton(
        onClick = { onFacebookClicked() },
        content = {
          BaseImage(
            modifier = Modifier.padding(start = 1.dp),
            imageId = facebookImageId
          )
        }
      )
    }
  }
}
