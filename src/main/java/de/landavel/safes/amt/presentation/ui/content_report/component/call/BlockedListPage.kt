/*
 * Shows the blocked contacts in a rounded, scrollable column, or a centered message when the list
 * is empty. BlockedListItem draws each contact, with first/last flags and a click handler that
 * passes that contact to the caller's unblockItem.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.call.BlockedContact
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

/**
 * Keeps no state of its own, so the rows change only when the caller passes a different
 * blockedContacts list.
 */
@Composable
fun BlockedListPage(
    blockedContacts: List<BlockedContact>,
    unblockItem: (BlockedContact) -> Unit,
) {
    AppColor { colors ->
        if (blockedContacts.isEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.no_blocked_contacts),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    color = colors.onBackground,
                    textAlign = TextAlign.Center,
                    style = Type.bold.body2,
                )
            }
        } else {
            // The clip comes after the padding, so it rounds the list area itself, inside 12 dp of
            // top padding and 16 dp at each side.
            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth(),
            ) {
                // With three contacts, index 0 gets isFirst and index 2 gets isLast; a single
                // contact gets both flags.
                itemsIndexed(
                    items = blockedContacts,
                ) { index, item ->
                    val isLastRow = index == blockedContacts.size - 1
                    val isFirstRow = index == 0
                    // Keyed on the callback and the contact, so recompositions reuse the same
                    // lambda until either one changes.
                    val onClick = remember(unblockItem, item) {
                        { unblockItem(item) }
                    }
                    BlockedListItem(
                        item = item,
                        isLast = isLastRow,
                        isFirst = isFirstRow,
                        onItemClick = onClick
                    )
                }

                // Adds 16 dp after the last row inside the clipped column, so this space scrolls
                // with the items.
                item {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }
}
