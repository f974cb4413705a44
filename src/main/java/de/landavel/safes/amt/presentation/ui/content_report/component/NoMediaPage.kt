/*
 * Shows a fixed empty-state screen inside the app's color wrapper. It has a "Media list" top bar
 * and one bold "No Media" label under it. It takes no parameters, so the same function works as
 * its own preview, drawn with a background. There is nothing to click and no state that changes.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseTopAppBar
import de.landavel.safes.base.presentation.ui.theme.AppCard
import de.landavel.safes.base.presentation.ui.theme.Type

@Preview(showBackground = true)
@Composable
fun NoMediaPage() {
    AppColor {
        BaseTopAppBar(
            title = "Media list",
        )

        // The text is remembered state but nothing ever writes to it, so the label always reads
        // "No Media".
        val texts by remember { mutableStateOf("No Media") }
        // The column fills the screen with a medium side margin and medium spacing between its
        // children.
        Column(
            modifier = Modifier
                .padding(horizontal = AppCard.mediumMargin)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(AppCard.mediumMargin),
        ) {
            // The large top margin pushes the label down from the top bar.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(top = AppCard.largeMargin),
            ) {

                // The spacers on both sides indent the label by the small margin within the row.
                Spacer(modifier = Modifier.size(AppCard.smallMargin))
                Text(
                    text = texts,
                    style = Type.bold.body2
                )
                Spacer(modifier = Modifier.size(AppCard.smallMargin))
            }
        }
    }
}
