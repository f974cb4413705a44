/*
 * Shows a sheet with a title slot, a divider slot and a three-column grid of avatar cells,
 * arranged in a ConstraintLayout inside AppColor. The current pick is held in local Compose state
 * as both a URL and an index. Both are seeded from selectedAvatar and reset when the inputs
 * change. Tapping a cell overwrites both values together.
 */
package de.landavel.safes.profile.presentation.ui.profile.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.landavel.safes.base.presentation.constant.AppConstants
import de.landavel.safes.base.presentation.ui.component.AppColor

@Composable
internal fun ChooseAvatarSheet(
    avatarList: List<String>,
    selectedAvatar: String?,
    onAvatarSelectChanged: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Keyed on selectedAvatar, so a new value from the caller replaces any local pick; a null
    // selection is stored as an empty string.
    var selectedAvatarUrl by remember(selectedAvatar) { mutableStateOf(selectedAvatar ?: "") }
    // indexOfFirst returns -1 when selectedAvatar is null or not in the list; for example,
    // ["a","b"] with "c" gives -1, so no cell index matches.
    var selectedAvatarIndex by remember(avatarList, selectedAvatar) {
        val selectedAvatarIndex = avatarList.indexOfFirst { it == selectedAvatar }

        mutableStateOf(selectedAvatarIndex)
    }

    AppColor {
        ConstraintLayout(
            modifier = Modifier
                .wrapContentHeight()
                .padding(bottom = AppConstants.mainBottomPadding)
        ) {
            val (
                title,
                divider,
                grid
            ) = createRefs()
            // A guideline 0.dp from the bottom sits on the parent's bottom edge and gives the grid
            // a lower anchor.
            val bottomGuildLine = createGuidelineFromBottom(0.dp)

            Box(modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            })

            Box(modifier = Modifier.constrainAs(divider) {
                top.linkTo(title.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            })

            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.constrainAs(grid) {
                    top.linkTo(divider.bottom)
                    bottom.linkTo(bottomGuildLine)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints sizes the grid to the space between the divider's bottom
                    // and the guideline, rather than to its content.
                    height = Dimension.fillToConstraints
                }
            ) {
                // Each cell captures its own index and URL; tapping the third cell sets the index
                // to 2 and the URL to avatarList[2].
                itemsIndexed(avatarList) { index, url ->
                    val onSelect = { newUrl: String ->
                        selectedAvatarIndex = index
                        selectedAvatarUrl = newUrl
                    }
                    Box(
                        modifier = Modifier.clickable { onSelect.invoke(url) }
                    )
                }
            }
        }
    }
}
