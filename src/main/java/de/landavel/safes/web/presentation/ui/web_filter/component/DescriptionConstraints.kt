/*
 * Supplies constrainAs with the rule WebFilterItem uses for its spacer: full parent width,
 * directly under the description text.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Stretches the element across the row below the description. */
internal class DescriptionConstraints(
  private val descriptionRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.start.linkTo(constrainAs.parent.start)
    // The bottom stays unlinked, so the element keeps its own height.
    constrainAs.top.linkTo(descriptionRef.bottom)
  }
}
