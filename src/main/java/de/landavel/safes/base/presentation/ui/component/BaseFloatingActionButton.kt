/*
 * Shows a floating action button of FabSize whose content is the BaseIcon for iconId, passing
 * onClick and backgroundColor through unchanged.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val FabSize = 52.dp

@Composable
fun BaseFloatingActionButton(
    modifier: Modifier = Modifier,
    iconId: Int,
    onClick: () -> Unit,
    backgroundColor: Color,
) {

    // The fixed size is chained after the caller's modifier, so the caller's modifiers come first
    // in the chain.
    FloatingActionButton(
        modifier = modifier.size(FabSize),
        onClick = onClick,
        backgroundColor = backgroundColor,
        content = {
            BaseIcon(
                iconId = iconId,
            )
        },
    )
}
