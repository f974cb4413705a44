/*
 * Draws one clickable web-filter row in a ConstraintLayout: an image, a title and description from
 * resource ids, a 12 dp spacer, an optional divider and lock, and a trailing arrow. Each child
 * gets its reference plus one of this package's constraint function objects through constrainAs,
 * which links it to sibling references or the parent.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
internal fun WebFilterItem(
  titleId: Int,
  descId: Int,
  iconId: Int,
  onClick: () -> Unit,
  isLastItem: Boolean,
  isAvailable: Boolean,
) = AppColor { colors ->
  val modifier =
    Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(top = 12.dp)
      .padding(horizontal = 12.dp)
      .clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        onClick = onClick,
      )

  // The modifier built above makes the whole row clickable with indication set to null, so taps
  // show no visual feedback; the remembered interaction source survives recomposition.
  ConstraintLayout(modifier = modifier) {
    // region references
    val iconRef = createRef()
    val titleRef = createRef()
    val descriptionRef = createRef()
    val spacerRef = createRef()
    val dividerRef = createRef()
    val lockRef = createRef()
    // Every reference is created before any child, so the lock, composed before the arrow, can
    // already link to arrowRef.
    val arrowRef = createRef()
    // endregion

    Image(
      painter = painterResource(id = iconId),
      contentDescription = null,
      modifier = Modifier.constrainAs(iconRef, TextBlockConstraints(titleRef, descriptionRef)),
    )

    // The title sits at the parent's top, directly after the image's end.
    Text(
      text = stringResource(id = titleId),
      modifier = Modifier.constrainAs(titleRef, IconConstraints(iconRef)),
    )

    // The description's start is linked to the title's start and then to the image's end; both
    // targets are the same edge here.
    Text(
      text = stringResource(id = descId),
      modifier = Modifier.constrainAs(descriptionRef, TitleConstraints(titleRef, iconRef)),
    )

    Spacer(
      modifier = Modifier
        .height(12.dp)
        .constrainAs(spacerRef, DescriptionConstraints(descriptionRef)),
    )

    // The last row of the list has no separator below it
    if (!isLastItem) {
      Divider(
        modifier = Modifier.constrainAs(dividerRef, SpacerConstraints(spacerRef)),
      )
    }

    // Unavailable filters show a lock next to the arrow
    if (!isAvailable) {
      // The lock ends at the arrow's start and is centred vertically on it.
      Icon(
        imageVector = Icons.Filled.Lock,
        contentDescription = null,
        modifier = Modifier.constrainAs(lockRef, ArrowConstraints(arrowRef)),
      )
    }

    Icon(
      imageVector = Icons.Filled.KeyboardArrowRight,
      contentDescription = null,
      modifier = Modifier.constrainAs(arrowRef, DescriptionBlockConstraints(titleRef, descriptionRef)),
    )
  }
}
