/*
 * Pins all four edges of a composable to the parent's edges with no margins. As a stateless
 * object, it is one instance shared by every caller.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.constraintlayout.compose.ConstrainScope

internal object ParentConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
