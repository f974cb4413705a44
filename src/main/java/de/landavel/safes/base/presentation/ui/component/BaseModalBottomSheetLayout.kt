/*
 * Wraps the Material modal bottom sheet in a fixed style: 20 dp rounded top corners and a
 * background taken from appColors. Scrim color, sheet state and both content slots come from the
 * caller.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Only the two top corners get this radius; RoundedCornerShape leaves the bottom corners square.
 */
private val DefaultRadius = 20.dp

/**
 * The default state starts hidden and is remembered inside this call, so a caller that must open
 * the sheet has to pass its own state. Because sheetContentColor is Unspecified, no content color
 * is forced on the sheet.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    ),
    content: @Composable () -> Unit
) = AppColor { appColors ->
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        modifier = modifier,
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(DefaultRadius, DefaultRadius),
        sheetBackgroundColor = appColors.background,
        sheetContentColor = Color.Unspecified,
        scrimColor = scrimColor,
        content = content
    )
}
