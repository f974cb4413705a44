package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element at the top of the row, right after the icon. */
internal class IconConstraints(private val iconRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
  /**
   * Used for the title, which starts at the icon's end rather than at the parent's start.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.top.linkTo(constrainAs.parent.top)
    constrainAs.start.linkTo(iconRef.end)
  }
}
