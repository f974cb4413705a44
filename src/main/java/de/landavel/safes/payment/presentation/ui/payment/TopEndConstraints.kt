/*
 * Pins a ConstraintLayout child to its parent's top-end corner by linking its top and end edges,
 * with no margin.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object TopEndConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.end.linkTo(constrainAs.parent.end)
    }
}
