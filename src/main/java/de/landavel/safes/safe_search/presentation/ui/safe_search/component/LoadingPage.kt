/*
 * Shows a loading page by calling AppColor with a content block that draws nothing.
 */
package de.landavel.safes.safe_search.presentation.ui.safe_search.component

import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
internal fun LoadingPage() {
    AppColor(
        content = {

        }
    )
}
