/*
 * Renders one message as a full-width row with a leading comment icon and the text beside it, both
 * vertically centered, with the text colored from the palette that AppColor hands in.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.whatsapp.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.theme.Type
import androidx.compose.foundation.layout.Row

/**
 * The body runs inside AppColor so the text color comes from the appColors it supplies; the row
 * adds 12 dp above itself.
 */
@Composable
fun Comment(message: String) = AppColor { appColors ->
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
    ) {
        // The icon is placed first, so Arrangement.Start keeps it at the row's start edge.
        BaseIcon(iconId = R.drawable.ic_instagram_comment)

        // The 8 dp start padding separates the text from the icon; an empty message still leaves
        // the icon shown.
        Text(
            text = message,
            modifier = Modifier.padding(start = 8.dp),
            textAlign = TextAlign.Start,
            style = Type.regular.subtitle2,
            color = appColors.primaryShadow4
        )
    }
}
