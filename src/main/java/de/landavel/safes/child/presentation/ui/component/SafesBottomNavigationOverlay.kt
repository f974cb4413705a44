/*
 * Draws a dimmed layer over its area that calls onDismiss when tapped, with a horizontally
 * scrolling row pinned to its bottom edge. The row's vertical position follows the animated offset
 * in SafesBottomNavigationOverlayState, so sliding it in and out is done by calling show or close
 * on that state. Device taps become a ChildAndDeviceId before they reach onDeviceSelected, while
 * add-child and add-device taps are passed straight through.
 */
package de.landavel.safes.child.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntOffset
import de.landavel.safes.child.domain.model.ChildAndDevice
import de.landavel.safes.child.domain.model.ChildAndDeviceId

@Composable
fun SafesBottomNavigationOverlay(
    modifier: Modifier,
    state: SafesBottomNavigationOverlayState,
    items: List<ChildAndDevice>,
    onDeviceSelected: (ChildAndDeviceId) -> Unit,
    onAddChildClick: () -> Unit,
    onAddDeviceClick: (childId: String) -> Unit,
    onDismiss: () -> Unit,
) {
    // indication = null means a tap on the backdrop dismisses without any ripple, and the
    // remembered interaction source keeps one instance across recompositions.
    Box(
        modifier = modifier.background(color = Color(0x4F000000)).clickable(
            indication = null,
            interactionSource = remember { MutableInteractionSource() }) {
            onDismiss()
        },
    ) {
        ChildRow(
            modifier = Modifier.fillMaxWidth()
                .offset { IntOffset(0, state.offset.value.roundToPx()) }
                .align(Alignment.BottomCenter),
            list = items,
            onDeviceSelected = onDeviceSelected,
            onAddChildClick = onAddChildClick,
            onAddDeviceClick = onAddDeviceClick
        )
    }
}

@Composable
private fun ChildRow(
    modifier: Modifier,
    list: List<ChildAndDevice>,
    onDeviceSelected: (ChildAndDeviceId) -> Unit,
    onAddChildClick: () -> Unit,
    onAddDeviceClick: (childId: String) -> Unit, ) {
    Row(modifier = modifier.horizontalScroll(rememberScrollState()), verticalAlignment = Alignment.CenterVertically) {
        // The add-child entry always comes first and scrolls together with the child entries.
        AddChildNavigationItem(onAddChildClick)
        list.forEach { device ->
            ChildNavigationItem(
                childAndDevice = device,
                onClick = remember(onDeviceSelected, device) {
                    { deviceId ->
                        if (deviceId != null) {
                            onDeviceSelected(ChildAndDeviceId(device.child.childId, deviceId, device.child.student))
                        }
                    }
                },
                onAddDeviceClick = onAddDeviceClick
            )
        }
    }

}
