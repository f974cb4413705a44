/*
 * Chooses the dark or light palette from composition locals by the system dark-theme setting. It
 * then passes that palette to the given content lambda, so callers never read the locals
 * themselves.
 */
package de.landavel.safes.base.presentation.ui.component

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.LocalAppDarkColor
import de.landavel.safes.base.presentation.ui.theme.LocalAppLightColor

@Composable
fun AppColor(content: @Composable (Colors) -> Unit) {
    val colorPalette = if (isSystemInDarkTheme()) {
        LocalAppDarkColor.current
    } else {
        LocalAppLightColor.current
    }

    content(colorPalette)
}
