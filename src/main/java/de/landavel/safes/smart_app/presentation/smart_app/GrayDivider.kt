package de.landavel.safes.smart_app.presentation.smart_app

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * Closing line under the app list, in the same gray as the dividers between the rows.
 */
@Composable
internal fun GrayDivider() {
    AppColor { colors ->
        Divider(color = colors.primaryShadow6)
    }
}
