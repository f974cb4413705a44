/*
 * Shows the no-child empty state by passing the shared content lambda to AppColor.
 */
package de.landavel.safes.home.presentation.ui.home.component

import androidx.compose.runtime.Composable
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
fun NoChildPage() {
    AppColor(content = ComposableSingletons.noChildContent)
}
