/*
 * Places an item 16dp after backRef's end and 16dp below the parent's top, stretching to 16dp
 * before the parent's end.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.jvm.internal.Lambda

private class LocationContentBackRefConstraints(private val backRef: ConstrainedLayoutReference) : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(backRef.end, 16.dp)
        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)
        // The width spans the gap between the start and end links instead of wrapping the content.
        scope.width = Dimension.fillToConstraints
    }
}
