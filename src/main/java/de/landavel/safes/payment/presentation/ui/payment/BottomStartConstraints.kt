/*
 * Pins a ConstraintLayout child to its parent's bottom-start corner by linking its start and
 * bottom edges to the parent's, with no margin.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object BottomStartConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
