/*
 * Lays out a screen that stacks an optional top bar and the caller's content in a full-size
 * column, then draws a bottom-centred snackbar host over it. One snackbar controller, built from a
 * remembered host state and the composition's coroutine scope, is passed to the content so it can
 * post messages, and its host state feeds the host below.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHost
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHostState
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.rememberSnackbarController

@Composable
fun BaseNavScaffold(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: (@Composable () -> Unit)? = null,
    bottomPadding: Dp,
    content: @Composable (
        snackbarController: SnackbarController
    ) -> Unit
) {
    // Coroutines started through the controller are cancelled when this scaffold leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so queued or showing snackbars survive recomposition.
    val baseSnackbarHostState = remember { BaseSnackbarHostState() }
    val snackbarController = rememberSnackbarController(
        scope = coroutineScope,
        baseSnackbarHostState = baseSnackbarHostState
    )
    Scaffold(
        scaffoldState = scaffoldState
    ) { paddingValues ->
        AppColor { color ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = color.primaryShadow7),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When topBar is null, content starts at the column's top edge.
                topBar?.invoke()
                content(snackbarController)
            }

            // Declared after the Column, so it is drawn above the content.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                // A bottomPadding of 56.dp places the snackbar 56 dp above the bottom edge.
                BaseSnackbarHost(hostState = snackbarController.baseSnackbarHostState,
                    modifier = Modifier.padding(bottom = bottomPadding),
                    snackbar = { snackbarData ->
                        BaseSnackbar(data = snackbarData) {
                            // The snackbar's action hides the current message through the same
                            // controller.
                            snackbarController.dismissCurrent()
                        }
                    })
            }
        }
    }
}
