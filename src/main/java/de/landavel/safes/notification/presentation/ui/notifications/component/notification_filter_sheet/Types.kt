/*
 * Shows a heading followed by a wrapping row of TypeItem entries, one per NotificationFilterType,
 * coloured from the palette AppColor supplies. When an item reports a selection change, the change
 * is passed up with its type attached.
 */
package de.landavel.safes.notification.presentation.ui.notifications.component.notification_filter_sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.notification.R
import de.landavel.safes.notification.domain.model.NotificationFilterType

/**
 * Items keep the list order, and an empty list leaves only the heading. The modifier order puts
 * 16dp above the outer edge and then 8dp on every side, so the heading starts 24dp from the top.
 */
@Composable
internal fun Types(
    types: List<NotificationFilterType>,
    onTypeItemClick: (NotificationFilterType, Boolean) -> Unit,
) = AppColor { appColors ->
    Column(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.type),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            color = appColors.onBackground,
            textAlign = TextAlign.Start,
            style = Type.semiBold.subtitle2,
        )

        // Items move to a new line when the width runs out, with 8dp between items and between
        // lines.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            mainAxisSpacing = 8.dp,
            crossAxisSpacing = 8.dp,
        ) {
            // The remember keys on the callback and the type, so each item gets the same lambda
            // across recompositions until either of them changes.
            types.forEach { type ->
                TypeItem(
                    modifier = Modifier.wrapContentSize(),
                    type = type,
                    onTypeItemClick = remember(onTypeItemClick, type) {
                        { selected -> onTypeItemClick(type, selected) }
                    },
                )
            }
        }
    }
}
