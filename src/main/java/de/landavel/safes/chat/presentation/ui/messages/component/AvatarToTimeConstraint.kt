package de.landavel.safes.chat.presentation.ui.messages.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class AvatarToTimeConstraint(
    private val avatarRef: ConstrainedLayoutReference,
    private val lastMessageTimeRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.apply {
            // Only the top is linked, so the item sits at the parent's top rather than centred.
            top.linkTo(parent.top)
            height = Dimension.wrapContent

            start.linkTo(avatarRef.end)

            end.linkTo(lastMessageTimeRef.start)
            // The width spans exactly from the avatar's end to the time's start, so long text
            // cannot overlap either.
            width = Dimension.fillToConstraints
        }
    }
}
