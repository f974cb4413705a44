package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element just before the arrow and centres it vertically on the arrow. */
internal class ArrowConstraints(private val arrowRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  /**
   * Used for the lock: ending at the arrow's start keeps it beside the arrow instead of
   * overlapping it.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(arrowRef.top)
    constrainAs.bottom.linkTo(arrowRef.bottom)
    constrainAs.end.linkTo(arrowRef.start)
  }
}
