/*
 * Places a full-width ConstraintLayout child above the referenced icon, with its bottom edge 20 dp
 * above the icon's top.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal class IconBelowConstraints(
    private val premiumSheetIconRef: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(premiumSheetIconRef.top, margin = 20.dp)
        // Only the bottom edge is linked, so the child's top edge follows from its own content
        // height.
        constrainAs.width = Dimension.matchParent
    }
}
