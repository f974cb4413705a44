/*
 * Returns a composable lambda that draws a 4 dp divider in primaryShadow2 at 12% opacity. Nothing
 * appears until the caller invokes the returned lambda.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.util.Colors

@Composable
private fun DatePickerDivider(
    appColors: Colors,
) = @Composable { ->
    Divider(
        color = appColors.primaryShadow2.copy(
            alpha = 0.12f
        ),
        thickness = 4.dp
    )
}
