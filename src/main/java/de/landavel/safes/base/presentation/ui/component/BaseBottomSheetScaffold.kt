/*
 * Wraps the Material BottomSheetScaffold so every bottom sheet uses the background color that
 * AppColor passes in as appColors, for both sheet and page, and a sheet shape rounded only at the
 * top. Callers may supply state, peek height, gesture switch and an optional top bar; all other
 * styling is fixed here.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Passed as topStart and topEnd to RoundedCornerShape, so the two bottom corners stay square.
 */
private val DefaultRadius = 20.dp

/**
 * The opt-in is required because these Material bottom sheet APIs are marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BaseBottomSheetScaffold(
    modifier: Modifier = Modifier,
    state: BottomSheetScaffoldState = rememberBottomSheetScaffoldState(),
    sheetGesturesEnabled: Boolean = true,
    sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
    topBar: (@Composable () -> Unit)? = null,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) = AppColor { appColors ->
    BottomSheetScaffold(
        modifier = modifier,
        scaffoldState = state,
        topBar = topBar,
        sheetGesturesEnabled = sheetGesturesEnabled,
        sheetBackgroundColor = appColors.background,
        sheetContentColor = Color.Unspecified,
        backgroundColor = appColors.background,
        contentColor = Color.Unspecified,
        sheetPeekHeight = sheetPeekHeight,
        sheetShape = RoundedCornerShape(DefaultRadius, DefaultRadius),
        sheetContent = {
            sheetContent()
        },
        content = {
            content()
        }
    )
}
