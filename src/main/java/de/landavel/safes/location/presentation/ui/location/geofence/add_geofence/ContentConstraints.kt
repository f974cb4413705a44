/*
 * Places a composable 16 dp below the parent's top, spanning from 16 dp after backRef's end to 16
 * dp before the parent's end.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.add_geofence

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ContentConstraints(private val backRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, 16.dp)
            start.linkTo(backRef.end, 16.dp)
            end.linkTo(parent.end, 16.dp)
            // fillToConstraints stretches the width to whatever space the start and end links
            // leave.
            width = Dimension.fillToConstraints
        }
    }
}
