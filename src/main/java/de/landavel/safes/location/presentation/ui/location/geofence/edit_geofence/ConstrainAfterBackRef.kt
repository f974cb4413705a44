/*
 * Places an element 16 dp below the parent's top, 16 dp after backRef's end and 16 dp before the
 * parent's end.
 */
package de.landavel.safes.location.presentation.ui.location.geofence.edit_geofence

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstrainAfterBackRef(
    private val backRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(
            anchor = scope.parent.top,
            margin = 16.dp
        )
        scope.start.linkTo(
            anchor = backRef.end,
            margin = 16.dp
        )
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = 16.dp
        )
        // fillToConstraints makes the width span exactly the gap from backRef.end + 16 dp to
        // parent.end - 16 dp.
        scope.width = Dimension.fillToConstraints
    }
}
