package de.landavel.safes.profile.presentation.ui.profile.child_management.add_device.choose_download_prefrence.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.constraintlayout.compose.ConstraintLayout

import de.landavel.safes.base.presentation.ui.component.AppColor

/**
 * One tappable download preference row: image, title and arrow, with a divider unless it is the
 * last row.
 */
@Composable
internal fun ChooseDownloadPreferenceItem(
    title: AnnotatedString,
    imgRes: Int,
    isLast: Boolean,
    onItemClicked: () -> Unit
) = AppColor { appColors ->
    ConstraintLayout(modifier = Modifier.fillMaxWidth().clickable(onClick = onItemClicked)) {
        ChooseDownloadPreferenceItemContent(this, {}, imgRes, appColors, title, isLast)()
    }
}
