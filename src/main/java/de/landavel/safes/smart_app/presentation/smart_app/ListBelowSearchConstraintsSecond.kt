/*
 * Constrains an element to span the parent's full width, from the bottom of the given search
 * element down to the parent's bottom.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ListBelowSearchConstraintsSecond(
    private val searchRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(searchRef.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom)
        // fillToConstraints stretches the height between the two vertical links instead of
        // wrapping content.
        height = Dimension.fillToConstraints
    }
}
