package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Centres the item vertically in the parent and pins it to the start, sized to its content.
 */
internal class ParentStartWrapConstraintA : (ConstrainScope) -> Unit {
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
