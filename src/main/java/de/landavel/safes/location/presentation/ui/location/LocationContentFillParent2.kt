/*
 * Applies the same constraints as LocationContentFillParent1: each edge is linked to the same
 * parent edge without a margin, so a wrap-content item is centred.
 */
package de.landavel.safes.location.presentation.ui.location

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

private object LocationContentFillParent2 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
