package de.landavel.safes.smart_screen.presentation.ui.smart_screen.component

import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
fun NoData() {
    // The content block is empty, so nothing is placed inside AppColor.
    AppColor {
    }
}
