/*
 * Pins a ConstraintLayout child to its parent's top-start corner by linking its start and top
 * edges, with no margin.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object TopStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
