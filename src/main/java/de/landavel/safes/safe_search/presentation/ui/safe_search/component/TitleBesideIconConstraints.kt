/*
 * Places an element directly below the title. Its start is linked first to the title's start and
 * then to the icon's end. The item row uses it for the description.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class TitleBesideIconConstraints(
    private val title: ConstrainedLayoutReference,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(title.start)
            top.linkTo(title.bottom)
            start.linkTo(icon.end)
        }
    }
}
