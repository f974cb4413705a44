/*
 * Pins an element to the parent's start and centres it vertically over the span from the title's
 * top to the description's bottom. The item row uses it for the leading icon.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleConstraints(
    private val title: ConstrainedLayoutReference,
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(title.top)
            start.linkTo(parent.start)
            bottom.linkTo(description.bottom)
        }
    }
}
