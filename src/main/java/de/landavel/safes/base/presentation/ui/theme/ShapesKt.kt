/*
 * Material shape set with small, rounded corners.
 */
package de.landavel.safes.base.presentation.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Small and medium shapes get 4 dp rounded corners, while large shapes stay square at 0 dp.
 */
val shapes: Shapes =
    Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
