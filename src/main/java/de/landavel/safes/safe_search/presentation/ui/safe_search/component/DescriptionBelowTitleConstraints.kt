/*
 * Pins an element to the parent's end and centres it vertically between the title's bottom and the
 * description's top. The item row uses it for its arrow icon.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionBelowTitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(title.bottom)
            end.linkTo(parent.end)
            // The description's top is linked to the title's bottom, so both anchors coincide and
            // the 24dp arrow's centre lands on that boundary, reaching 12dp to each side.
            bottom.linkTo(description.top)
        }
    }
}
