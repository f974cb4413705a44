/*
 * Repeats the four-edge parent linking of the other FillParent objects, with zero margins, so a
 * wrap-content item sits centred both horizontally and vertically.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

private object LocationContentFillParent3 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
