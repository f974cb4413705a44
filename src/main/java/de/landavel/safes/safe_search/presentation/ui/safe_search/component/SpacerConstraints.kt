/*
 * Places an element directly below the given reference and links it to the parent's start and end.
 * The item row uses it for the full-width divider under the 12dp spacer.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SpacerConstraints(
    private val spacer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(spacer.bottom)
        }
    }
}
