/*
 * Lays out an area that grows with its content, up to a share of the screen height. An optional
 * top bar sits above the caller's content on a themed background. A snackbar host is layered over
 * this, and the content receives the controller that drives that host.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHost
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHostState
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.rememberSnackbarController

@Composable
fun BaseWrapScaffold(
    topBar: (@Composable () -> Unit)? = null,
    maxHeight: Float = 1f,
    content: @Composable (snackbarController: SnackbarController) -> Unit,
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // The screen height is read once per context instance and reused across recompositions.
    val screenHeight = remember(context) { configuration.screenHeightDp.dp }
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { BaseSnackbarHostState() }
    // The scope from rememberCoroutineScope is cancelled when this scaffold leaves composition,
    // which ends any work the controller runs in it.
    val snackbarController = rememberSnackbarController(
        scope = coroutineScope,
        baseSnackbarHostState = snackbarHostState
    )

    // Height follows the content but is capped at maxHeight times the screen height; for example,
    // 0.5 on an 800dp screen caps it at 400dp.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .heightIn(min = 0.dp, max = screenHeight * maxHeight),
        contentAlignment = Alignment.TopStart,
    ) {
        AppColor { appColor ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(appColor.primaryShadow7),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                topBar?.invoke()
                content(snackbarController)
            }

            // Placed after the column inside the Box, so it draws on top of the content. Its
            // bottom alignment is within the Box, whose height is the capped content height rather
            // than the full screen.
            BaseSnackbarHost(
                hostState = snackbarController.baseSnackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
            ) { data ->
                BaseSnackbar(
                    data = data,
                    onDismiss = {
                        snackbarController.dismissCurrent()
                    }
                )
            }

        }
    }
}
