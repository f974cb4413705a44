/*
 * Places a composable 16 dp from the parent's top and start. With no end or width constraint, it
 * keeps its own measured width.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object SearchFieldConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(parent.start, 16.dp)
        }
    }
}
