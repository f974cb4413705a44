package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Places the element below the title, starting where the title starts and after the icon. */
internal class TitleConstraints(
  private val titleRef: ConstrainedLayoutReference,
  private val iconRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
  /**
   * Start is linked twice. Both links agree only because the title itself starts at the icon's
   * end.
   */
  override fun invoke(constrainAs: ConstrainScope) {
    constrainAs.start.linkTo(titleRef.start)
    constrainAs.top.linkTo(titleRef.bottom)
    constrainAs.start.linkTo(iconRef.end)
  }
}
