/*
 * Declares a loading composable that passes an empty lambda to AppColor, so it draws no content of
 * its own.
 */
package de.landavel.safes.web.presentation.ui.web_filter.component

import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
fun LoadingPage() {
    AppColor {

    }
}
