/*
 * Pins a ConstraintLayout child to its parent's bottom-end corner by linking its end and bottom
 * edges to the parent's, with no margin.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object BottomEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
