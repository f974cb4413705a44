/*
 * Shows a circular progress spinner with a 2 dp stroke in the caller's color, or in
 * appColor.secondary if no color is given.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

private val StrokeWidth = 2.dp

/**
 * Color.Unspecified means no color was passed, so Color.Red is drawn as is.
 */
@Composable
fun BaseProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified
) = AppColor { appColor ->
    CircularProgressIndicator(
        modifier = modifier,
        color = if (color != Color.Unspecified) color else appColor.secondary,
        strokeWidth = StrokeWidth
    )
}

@Preview
@Composable
private fun Preview() {
    BaseProgressIndicator()
}
