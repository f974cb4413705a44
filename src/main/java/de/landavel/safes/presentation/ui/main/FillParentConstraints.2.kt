package de.landavel.safes.presentation.ui.main

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Linking top and bottom with fillToConstraints stretches the height between the parent's edges.
 */
private val FillParentConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
    height = Dimension.fillToConstraints
    width = Dimension.matchParent
}
