/*
 * Pins an element to the parent's top, start and end edges, leaving its bottom free.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.constraintlayout.compose.ConstrainScope

private val TopStartEndConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    start.linkTo(parent.start)
    end.linkTo(parent.end)
}
