/*
 * Opens the content report screen for a tapped media item and passes that item as a JSON string
 * argument.
 */
package de.landavel.safes.presentation.ui.main

import androidx.navigation.NavHostController

import de.landavel.safes.amt.presentation.ui.content_report.component.MediaItemData
import de.landavel.safes.amt.presentation.ui.content_report.component.toSerializableMediaItemData
import de.landavel.safes.base.presentation.ext.navigate
import de.landavel.safes.base.util.JsonUtil
import de.landavel.safes.presentation.AppScreen

internal class MainAmtOpenContentReport(
    private val mainNavController: NavHostController,
) : (MediaItemData) -> Unit {
    /**
     * The item is first turned into its serializable form, and that JSON string becomes the second
     * argument of navigate, so the content report screen must decode the same form.
     */
    override fun invoke(it: MediaItemData) =
        mainNavController.navigate(
            screen = AppScreen.Screen.contentReport,
            JsonUtil.serialize(it.toSerializableMediaItemData()),
        )
}
