/*
 * Places an element at the parent's top, starting at the given reference's end edge. The item row
 * uses it to put the title right of the icon.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class IconConstraints(
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(parent.top)
            start.linkTo(icon.end)
        }
    }
}
