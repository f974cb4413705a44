/*
 * Places an element just before the given reference's start edge and centres it vertically on that
 * reference. The item row uses it for the lock icon.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ArrowConstraints(
    private val arrow: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // Top and bottom are tied to the same reference, so the default bias centres the
            // element on it.
            top.linkTo(arrow.top)
            bottom.linkTo(arrow.bottom)
            end.linkTo(arrow.start)
        }
    }
}
