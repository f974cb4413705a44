/*
 * Anchors an item 16dp below the parent's top and 16dp from its start, leaving the end and bottom
 * unlinked so the item keeps its own size.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

private object LocationContentTopStartOffset : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 16.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
    }
}
