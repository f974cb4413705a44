/*
 * Gives WebFilterItem's divider its placement, beneath the 12 dp spacer.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Stretches the element across the row below the spacer. */
internal class SpacerConstraints(
  private val spacerRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.end.linkTo(constrainAs.parent.end)
    constrainAs.start.linkTo(constrainAs.parent.start)
    // With start and end both linked to the parent, the horizontal position is centred between
    // them.
    constrainAs.top.linkTo(spacerRef.bottom)
  }
}
