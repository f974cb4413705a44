/*
 * Supplies a ConstraintLayout constraint block that places the constrained element directly
 * beneath the given first profile list, linking its top edge to that reference's bottom.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ProfileContentConstrainFirstProfileList(private val profileListFirst: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(profileListFirst.bottom)
    }
}
