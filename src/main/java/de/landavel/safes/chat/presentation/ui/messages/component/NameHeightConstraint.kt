package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class NameHeightConstraint(
    private val nameRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Linking top and bottom to the name's edges centres this vertically on the name row,
            // at the parent's end.
            top.linkTo(nameRef.top)
            bottom.linkTo(nameRef.bottom)
            height = Dimension.wrapContent

            end.linkTo(parent.end)
            width = Dimension.wrapContent
        }
    }
}
