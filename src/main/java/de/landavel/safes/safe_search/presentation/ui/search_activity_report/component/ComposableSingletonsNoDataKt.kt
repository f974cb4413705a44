/*
 * Holds the content lambda for the empty state of the search activity report. It takes a Colors
 * value and draws one localized "no data" line in the middle of all the space it is given.
 */
package de.landavel.safes.safe_search.presentation.ui.search_activity_report.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import de.landavel.safes.base.presentation.ui.component.util.Colors
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * Kept as a top-level value so that NoData can pass it directly to AppColor. The Colors it
 * receives comes from AppColor, not from the caller of NoData.
 */
internal val noDataContent: @Composable (colors: Colors) -> Unit = { colors ->
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The text uses primaryShadow4 and the regular body1 style from the shared theme.
        Text(
            text = stringResource(R.string.no_data),
            color = colors.primaryShadow4,
            style = Type.regular.body1
        )
    }
}
