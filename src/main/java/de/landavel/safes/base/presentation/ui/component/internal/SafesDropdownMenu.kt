/*
 * Shows a focusable popup under an anchor, placed by a PopupPositionProvider that turns the dp
 * offset into pixels with the current density. When collapsed nothing is composed; when open, a
 * LazyColumn with a rounded background and border hosts the caller's items, and dismissal requests
 * go to onDismissRequest.
 */
package de.landavel.safes.base.presentation.ui.component.internal

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * One shape is shared by background and border so their corners match.
 */
private val MenuShape = RoundedCornerShape(10.dp)

/**
 * A dropdown menu below its anchor, shifted by offset, whose items are lazy (LazyListScope), so
 * long lists such as the country codes stay cheap. Color.Unspecified gives a primaryShadow6
 * border.
 */
@Composable
fun SafesDropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    borderColor: Color = Color.Unspecified,
    content: LazyListScope.() -> Unit,
) {
    // Returning early removes the popup from composition, so collapsing discards the list's scroll
    // position.
    if (!expanded) return
    val density = LocalDensity.current
    // The provider is remembered on offset and density, so a new one is built only when either
    // changes.
    Popup(
        popupPositionProvider = remember(offset, density) { MenuPositionProvider(offset, density) },
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(focusable = true),
    ) {
        AppColor { colors ->
            LazyColumn(
                modifier = modifier
                    .background(colors.background, MenuShape)
                    .border(1.dp, if (borderColor == Color.Unspecified) colors.primaryShadow6 else borderColor, MenuShape)
                    .padding(vertical = 8.dp),
                content = content
            )
        }
    }
}

private class MenuPositionProvider(
    private val offset: DpOffset,
    private val density: Density,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset = with(density) {
        // In left-to-right the menu's left edge sits at the anchor's left plus offset x; in
        // right-to-left its right edge sits at the anchor's right, moved left by x. Example:
        // anchor 100..300, menu width 150, x 8dp at density 2 gives 116 in Ltr and 134 in Rtl.
        val x = if (layoutDirection == LayoutDirection.Ltr) {
            anchorBounds.left + offset.x.roundToPx()
        } else {
            anchorBounds.right - popupContentSize.width - offset.x.roundToPx()
        }
        // Vertically the menu always opens below the anchor, shifted down by offset y in pixels.
        IntOffset(x, anchorBounds.bottom + offset.y.roundToPx())
    }
}
