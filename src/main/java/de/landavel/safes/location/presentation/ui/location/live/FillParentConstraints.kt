/*
 * Constrains all four edges of an element to the matching edges of its parent.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.constraintlayout.compose.ConstrainScope

val FillParentConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
