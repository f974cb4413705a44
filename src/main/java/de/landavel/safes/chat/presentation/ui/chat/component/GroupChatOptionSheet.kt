/*
 * Shows the option sheet for a group chat: a header with a centred title and a back icon, then
 * outlined buttons for deleting the group and viewing its members. It holds no state and only
 * forwards taps to the caller's callbacks. The system back gesture and the header icon both call
 * onBack.
 */
package de.landavel.safes.chat.presentation.ui.chat.component

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.landavel.safes.base.presentation.ui.component.AppColor
import de.landavel.safes.base.presentation.ui.component.BaseButton
import de.landavel.safes.base.presentation.ui.component.BaseIcon
import de.landavel.safes.base.presentation.ui.component.SheetHandle
import de.landavel.safes.base.presentation.ui.component.util.BaseButtonType
import de.landavel.safes.base.presentation.ui.theme.Type
import de.landavel.safes.chat.R

/**
 * Stateless sheet content. The caller decides what each callback does and supplies the two flags
 * that control whether the delete button appears.
 */
@Composable
fun GroupChatOptionSheet(
    onDeleteClick: () -> Unit,
    onViewMemberClick: () -> Unit,
    onBack: () -> Unit,
    isDefaultGroup: Boolean,
    canDeleteGroup: Boolean
) {
    // Enabled is always true, so while this sheet is composed the system back press is caught here
    // and sent to onBack instead of the default back handling.
    BackHandler(true) {
        onBack()
    }
    // The lambda parameter `it` supplies the colour used for the title text below.
    AppColor {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SheetHandle()
            // Box lets the title centre across the row while the back icon sits over it at the
            // start edge, so the title is not pushed aside by the icon.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp)
                    .padding(end = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = stringResource(R.string.choose_an_option),
                    modifier = Modifier.align(Alignment.Center),
                    color = it.onBackground,
                    style = Type.bold.h6,
                    textAlign = TextAlign.Center
                )
                // The remembered interaction source survives recomposition, and the unbounded
                // ripple lets the touch feedback spread past the icon's own bounds.
                BaseIcon(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = onBack
                        )
                        .align(Alignment.CenterStart),
                    iconId = R.drawable.ic_chat_back
                )
            }
            // Both conditions must hold. A default group never gets the delete button, even when
            // canDeleteGroup is true; a non-default group shows it only when canDeleteGroup is
            // true.
            if (!isDefaultGroup && canDeleteGroup) {
                BaseButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textId = R.string.delete,
                    type = BaseButtonType.Outlined,
                    onClick = onDeleteClick
                )
            }
            // This button is always shown. Its top padding keeps it apart from the delete button
            // when that button is present.
            BaseButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 20.dp),
                textId = R.string.view_members,
                type = BaseButtonType.Outlined,
                onClick = onViewMemberClick
            )
        }
    }
}
