/*
 * Centers a ConstraintLayout child horizontally by linking both its start and end to the parent,
 * and keeps its bottom edge 46 dp above the parent's bottom.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit

internal object PrimaryButtonConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.start.linkTo(constrainAs.parent.start)
        constrainAs.end.linkTo(constrainAs.parent.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom, margin = 46.dp)
    }
}
