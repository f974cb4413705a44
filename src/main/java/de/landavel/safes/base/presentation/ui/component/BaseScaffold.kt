/*
 * Wraps a screen in a Material Scaffold that stacks an optional top bar above the caller's content
 * and overlays a snackbar host on the same area. A snackbar controller is built from a remembered
 * coroutine scope and host state. It is handed to the content so the content can post snackbars,
 * and the host reads from it too.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHost
import de.landavel.safes.base.presentation.ui.component.util.BaseSnackbarHostState
import de.landavel.safes.base.presentation.ui.component.util.SnackbarController
import de.landavel.safes.base.presentation.ui.component.util.rememberSnackbarController

/**
 * heightFraction goes to fillMaxHeight, so 0.5f makes the scaffold half the available height while
 * it still fills the full width.
 */
@Composable
fun BaseScaffold(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable (() -> Unit)? = null,
    heightFraction: Float = 1.0f,
    content: @Composable (SnackbarController) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    // Remembered so recomposition keeps one host state instead of creating a new one on every
    // pass.
    val snackbarHostState = remember { BaseSnackbarHostState() }
    val controller = rememberSnackbarController(coroutineScope, snackbarHostState)

    Scaffold(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(heightFraction),
        scaffoldState = scaffoldState
    ) { paddingValues ->
        AppColor { appColor ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = appColor.primaryShadow7),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Placed first in the top-aligned column, so the content starts below the bar, or
                // at the very top when topBar is null.
                topBar?.invoke()
                content(controller)
            }

            // Snackbars are drawn on top of the content, anchored to the top
            Box(
                Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // The host reads the state owned by the same controller the content was given, and
                // its dismiss callback routes back through that controller.
                BaseSnackbarHost(controller.baseSnackbarHostState) { data ->
                    BaseSnackbar(
                        data = data,
                        onDismiss = {
                            controller.dismissCurrent()
                        }
                    )
                }
            }
        }
    }
}
