package de.landavel.safes.home.presentation.ui.home.component.web_surf_activity

import androidx.compose.runtime.Composable

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseRoundedCornerText
import de.landavel.safes.home.R

@Composable
fun WebSurfActivityTitle() {
    AppColor {
        // The label's background is the primary color from the palette that AppColor supplies.
        BaseRoundedCornerText(R.string.web_surf_act, backgroundColor = it.primary)

    }
}
