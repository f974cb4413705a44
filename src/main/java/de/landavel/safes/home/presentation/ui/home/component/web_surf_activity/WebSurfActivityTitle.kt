/*
 * Builds a centered title row for the web surf activity section, with an icon followed by a bold,
 * localized heading. The row is held as a lambda value typed (Colors) -> Unit, and
 * WebSurfActivityTitle hands it to AppColor, which calls it with the colors to use.
 */
package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseImage
import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.home.R

/**
 * As a plain lambda value rather than a function, this can be passed to AppColor unchanged;
 * internal limits it to this module.
 */
internal val webSurfActivityTitleContent: @Composable (Colors) -> Unit = { appColors ->
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon comes first, so it appears to the left of the text; the row centers both.
        BaseImage(imageId = R.drawable.ic_web_surf_activity)
        // The string resource is resolved during composition, so the heading follows the current
        // locale.
        Text(
            text = stringResource(id = R.string.home_web_surf_activity),
            color = appColors.primaryShadow1,
            style = Type.bold.subtitle1
        )
    }
}

@Composable
fun WebSurfActivityTitle() {
    // No wrapper lambda is needed here because the stored content already has the parameter shape
    // that AppColor calls.
    AppColor(webSurfActivityTitleContent)
}
