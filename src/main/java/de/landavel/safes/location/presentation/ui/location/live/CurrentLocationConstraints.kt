/*
 * Places an element directly above the referenced current-location element, aligned to its start
 * edge; an instance can be passed wherever a ConstrainScope lambda is expected.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class CurrentLocationConstraints(
    private val currentLocationRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = scope.run {
        start.linkTo(currentLocationRef.start)
        bottom.linkTo(currentLocationRef.top)
    }
}
