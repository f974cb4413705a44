/*
 * Stacks an element directly below the given reference and centres it horizontally between the
 * parent's start and end. The item row uses it for the 12dp gap under the description.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DescriptionConstraints(
    private val description: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(description.bottom)
        }
    }
}
