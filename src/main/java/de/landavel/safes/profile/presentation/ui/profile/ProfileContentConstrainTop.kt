/*
 * A single shared constraint block that pins the constrained element's top edge to its parent's
 * top edge.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.constraintlayout.compose.ConstrainScope

internal object ProfileContentConstrainTop : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
