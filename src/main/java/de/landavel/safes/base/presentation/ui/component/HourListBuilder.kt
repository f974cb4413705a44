/*
 * Fills a lazy list with one 48dp-high text row per hour string, drawn in the primaryShadow1
 * colour. Each row's alpha and X-axis rotation come from calculateAnimatedAlpha and
 * calculateAnimatedRotationX, using the shared list state, the snapper layout info and the row's
 * index, and are applied through a graphics layer.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import de.landavel.safes.base.presentation.ui.component.util.Colors

@OptIn(ExperimentalSnapperApi::class)
internal class HourListBuilder(
	private val hours: List<String>,
	private val hourListState: LazyListState,
	private val hourSnapInfo: LazyListSnapperLayoutInfo,
	private val appColors: Colors
) : (LazyListScope) -> Unit
{
	override fun invoke(lazyColumn: LazyListScope)
	{
		lazyColumn.itemsIndexed(
			items = hours,
			itemContent = { index, item ->
				val alpha = calculateAnimatedAlpha(
					hourListState,
					hourSnapInfo,
					index
				)
				val rotationX = calculateAnimatedRotationX(
					hourListState,
					hourSnapInfo,
					index
				)

				TimeText(
					Modifier
						.requiredHeight(48.dp)
						.graphicsLayer {
							// Both values are computed during composition and captured here; the
							// layer block only assigns them.
							this.alpha = alpha
							this.rotationX = rotationX
						},
					item,
					appColors.primaryShadow1
				)
			}
		)
	}
}
