/*
 * Renders the second group of profile entries exactly as the first group is rendered: a full-width
 * column, stacked from the top and aligned to the start, with one ProfileItem per entry in list
 * order. Each entry's title, description, icon, enabled flag and click handler are forwarded
 * unchanged, so the two groups differ only in their data.
 */
package de.landavel.safes.profile.presentation.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItem
import de.landavel.safes.profile.presentation.ui.profile.component.ProfileItemData

internal class ProfileContentSecondProfileList(private val secondProfileList: List<ProfileItemData>) :
    @Composable
    () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With four entries only index 3 gets true for the last-item flag; a single entry gets
            // true at index 0, and an empty list draws nothing.
            secondProfileList.forEachIndexed { index, item ->
                ProfileItem(
                    item.titleId,
                    item.descriptionId,
                    item.iconId,
                    item.enabled,
                    item.onClicked,
                    // marks the last item of the list
                    index == secondProfileList.size - 1
                )
            }
        }
    }
}
