/*
 * Pins a layout element to its parent's bottom-end corner in a ConstraintLayout.
 */
package de.landavel.safes.location.presentation.ui.location.live

import androidx.constraintlayout.compose.ConstrainScope

val BottomEndConstraints: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
}
