/*
 * Shows the contacts as a grouped, scrolling list, or a centered message when there are none.
 * Contacts are grouped by their group value; each group gets a header followed by one row per
 * contact, and clicking a row passes that contact to the caller.
 */
package de.landavel.safes.amt.presentation.ui.content_report.component.call

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.amt.R
import de.landavel.safes.amt.domain.model.call.Contact
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type

@Composable
fun ContactListPage(
    contacts: List<Contact>,
    onContactItemClick: (Contact) -> Unit
) {
    AppColor { colors ->
        if (contacts.isEmpty()) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 0.dp, vertical = 16.dp),
                    text = stringResource(id = R.string.no_contacts),
                    textAlign = TextAlign.Center,
                    color = colors.onBackground,
                    style = Type.bold.body2
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxWidth()
            ) {
                // groupBy keeps groups in order of first appearance and contacts in input order,
                // so [A, B, A] yields group A with two contacts, then B.
                val groupedContacts = contacts.groupBy { it.group }
                // The list is non-empty in this branch, so both keys are non-null here; the first
                // key marks the top header for ContactHeader.
                val firstGroupKey = groupedContacts.keys.firstOrNull()
                val lastGroupKey = groupedContacts.keys.lastOrNull()

                // The lambda's groupedContacts shadows the map, so inside the loop it means this
                // one group's list.
                groupedContacts.forEach { (group, groupedContacts) ->
                    item { ContactHeader(group, group == firstGroupKey) }

                    itemsIndexed(groupedContacts) { contactIndex, contact ->
                        val isLastContact = contactIndex == groupedContacts.size - 1
                        // Only the very last row of the whole list hides its divider; with groups
                        // A (2) and B (3), that is B's index 2.
                        val shouldHideDivider = isLastContact && group == lastGroupKey

                        ContactListItem(
                            contact,
                            shouldHideDivider
                        ) { onContactItemClick(contact) }

                    }
                }
                // Adds 50 dp of blank space after the last row, which scrolls with the list.
                item {
                    Spacer(modifier = Modifier.size(50.dp))
                }

            }
        }
    }
}
