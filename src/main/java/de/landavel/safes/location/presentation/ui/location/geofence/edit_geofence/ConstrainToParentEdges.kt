/*
 * Links all four edges of the element to the matching parent edges with no margin, which centers
 * it on both axes.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.constraintlayout.compose.ConstrainScope

private object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
