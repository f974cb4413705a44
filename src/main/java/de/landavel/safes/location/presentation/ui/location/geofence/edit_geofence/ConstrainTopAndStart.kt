/*
 * Pins an element 16 dp from the parent's top and start edges. End and bottom stay unconstrained,
 * so the element keeps its own size in that corner.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainTopAndStart : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 16.dp
        )
        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = 16.dp
        )
    }
}
