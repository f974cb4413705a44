package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Pins the element to the row's start and centres it between the title's top and the description's bottom. */
internal class TextBlockConstraints(
  private val titleRef: ConstrainedLayoutReference,
  private val descriptionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  /**
   * Used for the icon: the top and bottom links centre it on the span from the title's top to the
   * description's bottom.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(titleRef.top)
    constrainAs.start.linkTo(constrainAs.parent.start)
    constrainAs.bottom.linkTo(descriptionRef.bottom)
  }
}
