package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class LastMessageConstraint(
    private val nameRef: ConstrainedLayoutReference,
    private val avatarRef: ConstrainedLayoutReference,
    private val unreadMessageCountRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // With the top on the name's bottom and the bottom on the parent's bottom, this sits
            // between them.
            top.linkTo(nameRef.bottom)
            bottom.linkTo(parent.bottom)
            height = Dimension.wrapContent

            start.linkTo(avatarRef.end)

            end.linkTo(unreadMessageCountRef.start)
            // The width fills the gap between the avatar and the unread count, so the text never
            // runs under the count.
            width = Dimension.fillToConstraints
        }
    }
}
