/*
 * Applies a fixed alpha and X-axis rotation to a graphics layer, for use as a graphicsLayer
 * modifier block.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class ListItemGraphicsLambda(
	private val alpha: Float,
	private val rotationX: Float
) : (GraphicsLayerScope) -> Unit
{
	override fun invoke(graphicsLayer: GraphicsLayerScope)
	{
		graphicsLayer.alpha = alpha
		graphicsLayer.rotationX = rotationX
	}
}
