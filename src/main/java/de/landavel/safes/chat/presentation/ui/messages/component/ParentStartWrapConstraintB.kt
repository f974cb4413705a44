package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Same rule as ParentStartWrapConstraintA: vertically centred in the parent, pinned to its start,
 * sized to content.
 */
internal class ParentStartWrapConstraintB : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            height = Dimension.wrapContent

            start.linkTo(parent.start)
            width = Dimension.wrapContent
        }
    }
}
