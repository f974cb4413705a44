/*
 * Makes a ConstraintLayout child match its parent in both width and height. Only the two
 * dimensions are set and no edges are linked.
 */
package de.landavel.safes.payment.presentation.ui.payment

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

internal object FillParentConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.width = Dimension.matchParent
        constrainAs.height = Dimension.matchParent
    }
}
