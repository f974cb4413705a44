/*
 * Centers a ConstraintLayout child horizontally in its parent and places it above the referenced
 * title, with its bottom edge 12 dp above the title's top.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.Unit

internal class TitleBelowConstraints(
    private val premiumSheetTitleRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(premiumSheetTitleRef.top, margin = 12.dp)
    }
}
