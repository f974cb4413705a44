/*
 * Shows a placeholder for the empty state with the module's no_data string. Its text colour comes
 * from the palette that AppColor passes into its content lambda.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.safe_search.R

/**
 * The caller's modifier is kept and fillMaxSize is added after it, so the Box fills the available
 * space. The default CenterStart alignment puts the text at the start edge, centred vertically.
 */
@Composable
internal fun NoData(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.CenterStart
) {
    AppColor { appColors ->
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = alignment
        ) {
            // onBackground comes from the same palette, so the text contrasts with the background.
            Text(
                stringResource(R.string.no_data),
                color = appColors.onBackground,
                style = Type.regular.body1
            )
        }
    }
}
