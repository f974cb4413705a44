/*
 * Shows a confirmation panel for removing a member: a message row, then a tappable remove row and
 * a tappable cancel row, with dividers between them. The composable keeps no state of its own.
 * Each tap is passed straight to one of the caller's two callbacks, so the caller decides what
 * removal and dismissal actually do.
 */
package de.landavel.safes.profile.presentation.ui.profile.parent_sharing.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.profile.R

/**
 * Neither callback runs during composition. Each fires only when its row is clicked.
 */
@Composable
fun DeleteMember(
    onDeleteClicked: () -> Unit,
    onCancelClicked: () -> Unit,
) {

    // Every color below is read from the appColors value that the AppColor block passes into this
    // lambda.
    AppColor { appColors ->
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Modifier.align(CenterVertically) overrides the Row's Top alignment for this
                // child only.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    text = stringResource(id = R.string.remove_parent_message),
                    color = appColors.onBackground,
                    style = Type.bold.h6,
                )
            }
            Divider(color = appColors.primaryShadow7)
            // remember keeps the same interaction source across recompositions, so press state
            // driving the ripple is not reset. Each row gets its own source, so pressing one row
            // never shows a ripple on the other.
            val deleteInteractionSource = remember { MutableInteractionSource() }
            val deleteIndication = ripple()
            // clickable comes before fillMaxWidth and padding, so the full-width row, including
            // its 20.dp padding, is the touch target and ripple area.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = deleteInteractionSource,
                        indication = deleteIndication,
                        onClick = { onDeleteClicked() }).fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The extra 10.dp start padding puts the action labels 30.dp from the edge, while
                // the message above sits at 20.dp.
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    text = stringResource(id = R.string.remove),
                    color = appColors.error,
                    style = Type.medium.subtitle2,
                )
            }
            Divider(color = appColors.primaryShadow7)
            val cancelInteractionSource = remember { MutableInteractionSource() }
            val cancelIndication = ripple()
            // This row mirrors the remove row, but its label uses primaryShadow2 instead of the
            // error color.
            Row(
                modifier = Modifier
                    .clickable(
                        interactionSource = cancelInteractionSource,
                        indication = cancelIndication,
                        onClick = { onCancelClicked() }).fillMaxWidth()
                    .padding(20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.align(Alignment.CenterVertically).padding(start = 10.dp),
                    text = stringResource(id = R.string.cancel_title),
                    color = appColors.primaryShadow2,
                    style = Type.medium.subtitle2,
                )
            }
            // The trailing divider closes off the cancel row at the bottom of the panel.
            Divider(color = appColors.primaryShadow7)
        }
    }
}
