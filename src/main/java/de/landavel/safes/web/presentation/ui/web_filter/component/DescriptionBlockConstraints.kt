package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the element to the row's end, between the title's bottom and the description's top. */
internal class DescriptionBlockConstraints(
  private val titleRef: ConstrainedLayoutReference,
  private val descriptionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  /**
   * Used for the arrow: the top and bottom links centre it on the gap between the title and the
   * description.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(titleRef.bottom)
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.bottom.linkTo(descriptionRef.top)
  }
}
