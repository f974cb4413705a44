/*
 * Links all four edges of an item to the matching parent edges with no margins; with the default
 * wrap-content size, this centres the item in the parent.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

private object LocationContentFillParent1 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
