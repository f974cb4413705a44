/*
 * Pins an element to the parent's start, end and bottom edges, leaving its top unconstrained.
 */
package de.landavel.safes.smart_app.presentation.smart_app

import androidx.constraintlayout.compose.ConstrainScope

private val StartEndBottomConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    end.linkTo(parent.end)
    bottom.linkTo(parent.bottom)
}
